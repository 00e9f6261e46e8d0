// Stand-in for the Google Mobile Ads remote IAdLoader: the listeners a built loader answers.
package unnamed;

public class AdLoaderRemote {
    public final AppInstallAdListenerWrapper appInstallListener;
    public final ContentAdListenerWrapper contentListener;
    public final AdListenerWrapper adListener;

    public AdLoaderRemote(AppInstallAdListenerWrapper appInstallListener, ContentAdListenerWrapper contentListener,
                          AdListenerWrapper adListener) {
        this.appInstallListener = appInstallListener;
        this.contentListener = contentListener;
        this.adListener = adListener;
    }
}
