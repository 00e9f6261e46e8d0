// Stand-in for the Google Mobile Ads NativeContentAd and its OnContentAdLoadedListener.
package unnamed;

public abstract class NativeContentAd extends NativeAdImage {
    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getAdvertiser();

    public interface NativeContentAdBuilder {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
