/*
 * Receives a Facebook native ad for the ll_native slot of either the ads screen or MainActivity;
 * each public constructor takes that activity's layout and its StartApp loader. A loaded ad is
 * inflated into ad_facebook_native, registered for clicks and replaces whatever the slot held. An
 * error makes the slot visible and runs the StartApp loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.obretec.photoinmotion.movepic.Adsdata.AdsActivity;
import com.obretec.photoinmotion.movepic.R;
import com.obretec.photoinmotion.movepic.activities.MainActivity;

import java.util.Collections;

/**
 * The Facebook step of the native slot on the start and home screens: a loaded ad is shown in
 * ll_native, an error hands the slot to the activity's StartApp fallback.
 */
public class FacebookAdListener implements NativeAdListener {
    private final LinearLayout nativeAdLayout;
    private final Runnable startAppFallback;

    public FacebookAdListener(AdsActivity activity) {
        // The method reference is bound now, so the fallback always goes to this activity.
        this(activity.nativeAdLayout, activity::loadStartAppAd);
    }

    public FacebookAdListener(MainActivity activity) {
        this(activity.nativeAdLayout, activity::loadStartAppAds);
    }

    private FacebookAdListener(LinearLayout nativeAdLayout, Runnable startAppFallback) {
        this.nativeAdLayout = nativeAdLayout;
        this.startAppFallback = startAppFallback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = (NativeAd) ad;
        // Inflated without attaching; it is added only after removeAllViews below.
        View adView = LayoutInflater.from(nativeAdLayout.getContext())
                .inflate(R.layout.ad_facebook_native, nativeAdLayout, false);
        ((TextView) adView.findViewById(R.id.fb_headline)).setText(nativeAd.getAdHeadline());
        ((TextView) adView.findViewById(R.id.fb_body)).setText(nativeAd.getAdBodyText());
        TextView callToAction = adView.findViewById(R.id.fb_call_to_action);
        callToAction.setText(nativeAd.getAdCallToAction());
        // Only the call-to-action button is registered as clickable; the media and icon views are
        // passed for the ad's own content.
        nativeAd.registerViewForInteraction(adView, (MediaView) adView.findViewById(R.id.fb_media),
                (AdIconView) adView.findViewById(R.id.fb_icon), Collections.singletonList(callToAction));
        // Clearing first keeps repeated loads from stacking ad views.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        nativeAdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The slot shows again for the free-app button; StartApp hides it if it has no ad either.
        nativeAdLayout.setVisibility(View.VISIBLE);
        startAppFallback.run();
    }

    /**
     * The remaining callbacks need no action.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
