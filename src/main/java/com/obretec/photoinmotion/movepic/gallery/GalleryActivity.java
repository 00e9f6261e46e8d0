/*
 * Hosts the gallery: a Photo tab and an Instagram tab over a fragment container that starts on the
 * photo fragment, with later tab changes handled by GalleryTabListener. The banner first tries a
 * Facebook AdView in banner_container3 and, on error, asks MotionInPhotoApplication.showBannerAd
 * to fill the adMobView frame instead. Leaving the screen empties SharedImageHolder.images, the
 * list AlbumImagesActivity reads, and returns to MainActivity.
 */
package com.obretec.photoinmotion.movepic.gallery;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obretec.photoinmotion.movepic.MotionInPhotoApplication;
import com.obretec.photoinmotion.movepic.R;
import com.obretec.photoinmotion.movepic.activities.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import unnamed.AdConfig;
import unnamed.FragmentBaseActivity;
import unnamed.GalleryTabListener;
import unnamed.SharedImageHolder;
import unnamed.TabFragments;

public class GalleryActivity extends FragmentBaseActivity implements View.OnClickListener {

    /**
     * Static handle that every onCreate sets, so it points at the most recently created instance
     * until that one is destroyed.
     */
    public static GalleryActivity instance = null;
    public TabLayout tabLayout;
    public TextView titleView;
    public ImageView backButton;
    public FrameLayout adContainer;
    public AdView adView;
    public long lastClickTime = 0;

    /**
     * Replaces the fragment in simpleFrameLayout with frag and commits at once. onCreate uses it for the photo tab.
     */
    public void showFragment(Fragment frag) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.simpleFrameLayout, frag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit schedules the replacement rather than running it at once, so the fragment is
        // attached after this method returns.
        ft.commit();
    }

    public void loadBannerAd() {
        adView = new AdView(this, AdConfig.FACEBOOK_BANNER_ID, AdSize.BANNER_HEIGHT_50);

        // This local LinearLayout shadows the adContainer field, a FrameLayout; the listener shows
        // this local container on load, while onError names the field explicitly to reach the
        // adMobView frame.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container3);

        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // fall back to the banner shown in the ad frame
                MotionInPhotoApplication.showBannerAd(GalleryActivity.this, GalleryActivity.this.adContainer, 2);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(GalleryActivity.this, R.anim.zoom_in);
                adContainer.startAnimation(animation);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        adView.loadAd();
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Empties the shared image list before leaving, then restarts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, which drops activities stacked above an existing MainActivity
        // in the task.
        SharedImageHolder.images.clear();

        Intent intent = new Intent(GalleryActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        GalleryActivity.this.startActivity(intent);
        GalleryActivity.this.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        GalleryActivity.this.finish();
    }

    @Override
    public void onClick(View v) {
        // ignore clicks within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
        } else {
            // Only the close icon acts; other clicks still reset lastClickTime.
            lastClickTime = SystemClock.elapsedRealtime();
            if (v.getId() == R.id.iv_close) {
                onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        }

        setContentView(R.layout.activity_gallery);

        instance = this;

        adContainer = findViewById(R.id.adMobView);
        // Hidden here; only the fallback in loadBannerAd's onError hands this frame on.
        adContainer.setVisibility(View.GONE);
        // Runs after setContentView, since it looks up banner_container3 in the inflated layout.
        loadBannerAd();

        tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);

        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_close);


        TabLayout.Tab tabOne = tabLayout.newTab();
        tabOne.setText(getResources().getString(R.string.Photo));// tab text
        tabOne.setIcon(R.drawable.tab_photo_selector);// tab icon
        tabLayout.addTab(tabOne);
        // The tab listener is attached only after both tabs are added, so this selection does not
        // reach GalleryTabListener; the photo fragment is shown directly through showFragment
        // instead.
        tabOne.select();


        TabLayout.Tab tabTwo = tabLayout.newTab();
        tabTwo.setText(getResources().getString(R.string.Instagram));// tab text
        tabTwo.setIcon(R.drawable.tab_instagram_selection);// tab icon
        tabLayout.addTab(tabTwo);


        backButton.setOnClickListener(this);

        this.tabLayout.setOnTabSelectedListener(new GalleryTabListener(this));

        showFragment(TabFragments.createPhotoFragment());

    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // No null check: onCreate always calls loadBannerAd, which sets adView.
        adView.destroy();
        // Left alone if a newer instance has taken the handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
