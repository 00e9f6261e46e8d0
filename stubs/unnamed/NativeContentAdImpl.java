// Stand-in for the Google Mobile Ads NativeContentAd implementation: an ad built from given assets.
package unnamed;

import java.util.List;

/**
 * Images and logo are public fields here; the SDK class gives them through getImages and getLogo.
 */
public class NativeContentAdImpl extends NativeContentAd {
    public final List<NativeAdImage.NativeAdImageEntry> images;
    public final NativeImage logo;
    private final CharSequence headline, body, callToAction, advertiser;

    public NativeContentAdImpl(CharSequence headline, CharSequence body, CharSequence callToAction,
                               CharSequence advertiser, List<NativeAdImage.NativeAdImageEntry> images, NativeImage logo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.images = images;
        this.logo = logo;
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
    public CharSequence getAdvertiser() {
        return advertiser;
    }
}
