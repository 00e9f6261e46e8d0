// Stand-in for the Google Mobile Ads binder that wraps an OnAppInstallAdLoadedListener.
package unnamed;

public class AppInstallAdListenerWrapper {
    public final NativeAppInstallAd.NativeAppInstallAdBuilder listener;

    public AppInstallAdListenerWrapper(NativeAppInstallAd.NativeAppInstallAdBuilder listener) {
        this.listener = listener;
    }
}
