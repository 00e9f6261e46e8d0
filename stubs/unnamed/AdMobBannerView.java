// Stand-in for the Google Mobile Ads AdView under the name AlbumImagesActivity uses (one class with AdView).
package unnamed;

import android.content.Context;

public class AdMobBannerView extends AdView {
    public AdMobBannerView(Context context) {
        super(context);
    }
}
