/*
 * Shows the images in SharedImageHolder.images as a three-column grid titled with the album_name
 * extra, under a banner ad. The grid, title and back arrow are wired only when
 * SharedImageHolder.hasPermissions passes; otherwise the screen keeps just its layout. Ads come in
 * two stages: loadAdIntoLayout requests an AdMobBannerView for the hidden adMobView frame, and
 * only on its failure does loadBannerAd put a Facebook AdView in banner_container3.
 */
package com.obretec.photoinmotion.movepic.gallery;

import android.app.Activity;
import android.content.Context;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obretec.photoinmotion.movepic.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdMobBannerView;
import unnamed.AdMobSize;
import unnamed.AdRequest;
import unnamed.AlbumImagesAdapter;
import unnamed.GridSpacingItemDecoration;
import unnamed.SharedImageHolder;

public class AlbumImagesActivity extends Activity implements View.OnClickListener {

    /**
     * Static handle that every onCreate sets, so it points at the most recently created instance
     * until that one is destroyed.
     */
    public static AlbumImagesActivity instance = null;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public AlbumImagesAdapter adapter;
    public TextView titleView;
    public GridLayoutManager layoutManager;
    public AdView adView;
    public long lastClickTime = 0;


    /**
     * Starts the request and then empties the frame, so old content goes while the request runs;
     * the new view joins the frame, which is then shown with a zoom animation, only in onAdLoaded,
     * and a failure hands over to loadBannerAd.
     */
    public void loadAdIntoLayout(Context context, FrameLayout layout) {
        AdMobBannerView newView = new AdMobBannerView(context);
        newView.setAdSize(AdMobSize.BANNER);
        newView.setAdUnitId(AdConfig.ADMOB_BANNER_ID);


        newView.setAdListener(new AdCallback() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                // fall back to the Facebook banner
                loadBannerAd();
            }

            @Override
            public void onAdLoaded() {
                if (layout != null) {
                    layout.removeAllViews();
                }

                layout.setVisibility(View.VISIBLE);
                layout.addView(newView);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
                layout.startAnimation(animation);
            }
        });
        newView.loadAd(new AdRequest.AdRequestBuilder().build());
        if (layout != null) {
            layout.removeAllViews();

        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
        // Called right after finish so the zoom pair applies to this screen's exit.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

    }

    @Override
    public void onClick(View v) {

        // ignore clicks within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
        } else {
            // Only the back arrow acts, but any accepted click resets the timer. Example: clicks
            // at 5000 ms and 5600 ms differ by 600, so the second is dropped; one at 6100 ms
            // differs by 1100 and goes through.
            lastClickTime = SystemClock.elapsedRealtime();

            if (v.getId() == R.id.iv_back_album_image) {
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

        setContentView(R.layout.activity_albumimages);

        // Set before the permission check, so instance is published even when the grid is never
        // built.
        instance = this;


        // Without permissions nothing below runs: no adapter, no title and no listener on the back
        // arrow, though the system back key still reaches onBackPressed.
        if (SharedImageHolder.hasPermissions(this)) {


            FrameLayout frameLayout = findViewById(R.id.adMobView);
            frameLayout.setVisibility(View.GONE);

            loadAdIntoLayout(this, frameLayout);

            recyclerView = findViewById(R.id.rcv_album_images);

            titleView = findViewById(R.id.tv_title_album_image);
            backButton = findViewById(R.id.iv_back_album_image);

            layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);

            // Given the same column count, 3, as the layout manager; change both together or the
            // spacing will not match the columns.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));


            // getExtras returns null when the intent has no extras, and the exception lands in the
            // catch; the adapter is already set by then, so the grid still shows and only the
            // title keeps its layout text.
            try {
                adapter = new AlbumImagesAdapter(this, SharedImageHolder.images);
                recyclerView.setAdapter(adapter);

                String albumName = getIntent().getExtras().getString("album_name");
                titleView.setText(albumName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            backButton.setOnClickListener(this);
        }


    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // adView exists only after the fallback ran, hence the check.
        if (adView != null) {
            adView.destroy();
        }
        // A newer instance may already hold the static handle; clearing it only when it is this
        // one keeps that handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Makes a new Facebook AdView on each call, replacing the adView field, and adds it to
     * banner_container3 at once; the container is revealed only on load, and onError is empty, so
     * a failure here leaves no banner.
     */
    public void loadBannerAd() {
        adView = new AdView(this, AdConfig.FACEBOOK_BANNER_ID, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container3);

        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(AlbumImagesActivity.this, R.anim.zoom_in);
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


}
