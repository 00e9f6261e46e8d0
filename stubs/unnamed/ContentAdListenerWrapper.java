// Stand-in for the Google Mobile Ads binder that wraps an OnContentAdLoadedListener.
package unnamed;

public class ContentAdListenerWrapper {
    public final NativeContentAd.NativeContentAdBuilder listener;

    public ContentAdListenerWrapper(NativeContentAd.NativeContentAdBuilder listener) {
        this.listener = listener;
    }
}
