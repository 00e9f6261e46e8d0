// Stand-in for the Google Mobile Ads formats.NativeAd: the base of native ads; NativeAdImageEntry is its Image.
package unnamed;

public abstract class NativeAdImage {
    public abstract static class NativeAdImageEntry {
    }
}
