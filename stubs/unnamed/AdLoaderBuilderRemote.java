// Stand-in for the Google Mobile Ads remote IAdLoaderBuilder: collects the listeners and builds the loader.
package unnamed;

import android.os.RemoteException;

public class AdLoaderBuilderRemote {
    private AppInstallAdListenerWrapper appInstallListener;
    private ContentAdListenerWrapper contentListener;
    private AdListenerWrapper adListener;

    public void addAppInstallAdListener(AppInstallAdListenerWrapper listener) throws RemoteException {
        appInstallListener = listener;
    }

    public void addContentAdListener(ContentAdListenerWrapper listener) throws RemoteException {
        contentListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsWrapper options) throws RemoteException {
        // The stand-in serves no video, so the options change nothing.
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderRemote build() throws RemoteException {
        return new AdLoaderRemote(appInstallListener, contentListener, adListener);
    }
}
