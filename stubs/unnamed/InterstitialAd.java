// Stand-in for the Google Mobile Ads InterstitialAd: never loads unless a test has set testFill.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Set by tests only: the next load delivers an ad. */
    public static boolean testFill;
    private AdCallback listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdCallback listener) {
        this.listener = listener;
    }

    /**
     * Without testFill no callback; InterstitialAd reports failure.
     */
    public void loadAd(AdRequest request) {
        if (testFill) {
            testFill = false;
            new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
        }
    }

    public void show() {
    }
}
