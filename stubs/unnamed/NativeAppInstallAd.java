// Stand-in for the Google Mobile Ads NativeAppInstallAd and its OnAppInstallAdLoadedListener.
package unnamed;

/**
 * Lacks the SDK class's image, icon and extras getters.
 */
public abstract class NativeAppInstallAd extends NativeAdImage {
    public abstract VideoController getVideoController();

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getPrice();

    public abstract CharSequence getStore();

    public abstract Double getStarRating();

    public interface NativeAppInstallAdBuilder {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
