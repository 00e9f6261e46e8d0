// Stand-in for the Google Mobile Ads IAdListener binder that wraps an AdListener.
package unnamed;

public class AdListenerWrapper {
    public final AdCallback callback;

    public AdListenerWrapper(AdCallback callback) {
        this.callback = callback;
    }
}
