// Stand-in for the Google Mobile Ads NativeAdOptions and its Builder.
package unnamed;

public class NativeAdOptions {
    public final VideoOptions videoOptions;

    NativeAdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class NativeAdOptionsBuilder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }
    }
}
