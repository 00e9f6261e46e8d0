// Stand-in for the Google Mobile Ads VideoController: the stand-in ads carry no video.
package unnamed;

/**
 * hasVideoContent always gives false here, unlike the library, which reports whether the ad has
 * video.
 */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public interface VideoLifecycleCallbacks {
        void onVideoEvent();
    }
}
