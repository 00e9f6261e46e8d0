/*
 * Sets up the app process at start: runs AppInitializer, installs a StrictMode VM policy built
 * with nothing enabled, sets a default font and initialises MobileAds with the app id.
 * showBannerAd lets any screen load a banner into a FrameLayout, choosing the size from a number.
 */
package com.obretec.photoinmotion.movepic;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.AppInitializer;
import unnamed.FontUtils;
import unnamed.MobileAds;

public class MotionInPhotoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer appInitializer=AppInitializer.getInstance(this);

        appInitializer.initialize();

        // A VmPolicy.Builder with no detections or penalties enabled builds a policy that checks
        // nothing, and installing it replaces the current VM policy.
        StrictMode.VmPolicy.Builder builder=new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Uses the application context, so the font setting is not tied to any single activity.
        FontUtils.setDefaultFont(getApplicationContext(),"serif","fonts/lato_regular.ttf");
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
    }

    // Loads a banner ad and shows it in the container once it has loaded.
    public static void showBannerAd(final Context context, final FrameLayout container, int bannerNo) {
        final AdView adView=new AdView(context);
        // Only 2, 3 and 4 pick a special size; any other value, such as 0, 1 or 5, gets
        // DEFAULT_BANNER_SIZE.
        if(bannerNo==2){
            adView.setAdSize(AdSize.BANNER_SIZE_2);
        }else if (bannerNo==3){
            adView.setAdSize(AdSize.BANNER_SIZE_3);
        }else if (bannerNo==4){
            adView.setAdSize(AdSize.BANNER_SIZE_4);
        } else {
            adView.setAdSize(AdSize.DEFAULT_BANNER_SIZE);
        }

        adView.setAdUnitId(AdConfig.bannerAdUnitId);

        adView.setAdListener(new AdCallback() {
            @Override
            public void onAdLoaded() {
                // With a null container the ad still loads but is never shown.
                if(container!=null)
                {
                    // Any earlier banner is removed so only the newly loaded one is shown, and the
                    // zoom animation then plays on the container.
                    container.removeAllViews();
                    container.setVisibility(View.VISIBLE);
                    container.addView(adView);
                    Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
                    container.startAnimation(zoomIn);
                }
            }
        });
        AdRequest adRequest=new AdRequest.AdRequestBuilder().build();
        adView.loadAd(adRequest);

        // The container is cleared once loadAd returns. The banner is added back only by
        // onAdLoaded, so if no ad loads the container stays empty.
        if(container!=null)
        {
            container.removeAllViews();
        }

    }
}
