// Stand-in for the Google Mobile Ads MobileAds: there is no SDK to start.
package unnamed;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
