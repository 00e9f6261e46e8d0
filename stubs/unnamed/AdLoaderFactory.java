// Stand-in for the Google Mobile Ads client singleton: the ad loader builder creator and the server flags.
package unnamed;

import android.content.Context;

public class AdLoaderFactory {
    public static final AdLoaderFactory instance = new AdLoaderFactory();
    public final AdLoaderCreator adLoaderCreator = new AdLoaderCreator();
    public final ClientFlagStore flags = new ClientFlagStore();

    public static class AdLoaderCreator {
        public AdLoaderBuilderRemote newAdLoaderBuilder(Context context, String adUnitId, AdLoaderOptions options) {
            return new AdLoaderBuilderRemote();
        }
    }
}
