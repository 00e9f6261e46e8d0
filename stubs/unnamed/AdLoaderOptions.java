// Stand-in for the Google Mobile Ads AdLoader's options parcel: nothing to set here.
package unnamed;

public class AdLoaderOptions {
}
