// Stand-in for the Google Mobile Ads NativeAppInstallAd implementation: an ad built from given assets.
package unnamed;

import java.util.List;

public class NativeAppInstallAdImpl extends NativeAppInstallAd {
    public final NativeImage icon;
    public final List<NativeAdImage.NativeAdImageEntry> images;
    private final CharSequence headline, body, callToAction, price, store;
    private final Double starRating;
    /**
     * Always a new local controller, whose hasVideoContent gives false, where the SDK ad wraps the
     * controller of its loaded video.
     */
    private final VideoController videoController = new VideoController();

    public NativeAppInstallAdImpl(CharSequence headline, CharSequence body, CharSequence callToAction, NativeImage icon,
                                  List<NativeAdImage.NativeAdImageEntry> images, CharSequence price,
                                  CharSequence store, Double starRating) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }

    @Override
    public CharSequence getHeadline() {
        return headline;
    }

    @Override
    public CharSequence getBody() {
        return body;
    }

    @Override
    public CharSequence getCallToAction() {
        return callToAction;
    }

    @Override
    public CharSequence getPrice() {
        return price;
    }

    @Override
    public CharSequence getStore() {
        return store;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }
}
