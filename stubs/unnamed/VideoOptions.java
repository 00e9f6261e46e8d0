// Stand-in for the Google Mobile Ads VideoOptions and its Builder.
package unnamed;

/**
 * The constructor ignores both arguments, unlike the library, whose VideoOptions copies the
 * builder's settings.
 */
public class VideoOptions {
    /** The second argument stands for the SDK's internal options; callers pass null. */
    public VideoOptions(VideoOptionsBuilder builder, Object internal) {
    }

    public static class VideoOptionsBuilder {
    }
}
