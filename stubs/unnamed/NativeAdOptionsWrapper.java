// Stand-in for the Google Mobile Ads parcel that carries NativeAdOptions to the loader.
package unnamed;

public class NativeAdOptionsWrapper {
    public final NativeAdOptions options;

    public NativeAdOptionsWrapper(NativeAdOptions options) {
        this.options = options;
    }
}
