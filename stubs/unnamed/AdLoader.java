// Stand-in for the Google Mobile Ads AdLoader: answers no fill (error 3) unless a test has set testAd.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdLoader {
    /** Set by tests only: the ad (install or content) the next loadAd delivers. */
    public static NativeAdImage testAd;
    private final AdLoaderRemote remote;

    public AdLoader(Context context, AdLoaderRemote remote) {
        this.remote = remote;
    }

    /**
     * The request is ignored and no network request is made.
     */
    public void loadAd(AdRequest request) {
        final NativeAdImage ad = testAd;
        testAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad instanceof NativeAppInstallAd) {
                remote.appInstallListener.listener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
            } else if (ad instanceof NativeContentAd) {
                remote.contentListener.listener.onContentAdLoaded((NativeContentAd) ad);
            } else {
                remote.adListener.callback.onAdFailedToLoad(3);
            }
        });
    }
}
