/*
 * Shows one image file full screen from the image_path extra and lets the user favourite, delete
 * or share it by email, Facebook, Instagram, WhatsApp or a generic share. It fills the hooks of
 * BaseImageActivity: initViews finds the views, initData reads the extras, favourite state and
 * image, setClickListeners routes the buttons to onClick, and releaseResources destroys the
 * banner; the later hooks use views initViews found, so it must run first. An isfav extra of 1
 * hides delete and turns deletion into removal from favourites.
 */
package com.obretec.photoinmotion.movepic.myalbum;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obretec.photoinmotion.movepic.MotionInPhotoApplication;
import com.obretec.photoinmotion.movepic.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import unnamed.AdConfig;
import unnamed.BaseImageActivity;
import unnamed.FavoritesManager;
import unnamed.ImageFiles;
import unnamed.ShareHelper;

public class ImagePreviewActivity extends BaseImageActivity implements View.OnClickListener {

    public ImageView previewImage;
    public ProgressBar progressBar;
    /**
     * Path from the image_path extra; the key for FavoritesManager lookups and the file removed on
     * delete.
     */
    public String imagePath;
    public FavoritesManager favorites;
    /**
     * 1 means favourites mode; anything else, including the default 0 when the extra is absent,
     * means normal mode.
     */
    public int favMode;
    public ImageView backButton;
    public ImageView deleteButton;
    public ImageView favButton;
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView whatsappButton;
    public ImageView emailButton;
    public ImageView shareButton;
    public FrameLayout adContainer;
    public AdView adView;
    public long lastClickTime = 0;
    /**
     * Same object as this; the share helpers receive it as their Activity.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        // Full-screen flag both set and masked, hiding the status bar behind the preview.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // context is declared in the base class; FavoritesManager, Glide and the delete dialog all
        // use it.
        this.context = this;
        this.activity = this;

        adContainer = findViewById(R.id.adMobView);
        // Hidden until the fallback banner fills it; the Facebook banner lives in a separate
        // container.
        adContainer.setVisibility(View.GONE);
        loadBannerAd();

    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        TextView titleView = findViewById(R.id.tv_title);
        deleteButton = findViewById(R.id.iv_delete);
        previewImage = findViewById(R.id.iv_preview);
        favButton = findViewById(R.id.iv_fav);
        progressBar = findViewById(R.id.progressBar);


        LinearLayout viewPagerCountDots = findViewById(R.id.ll_pager_indicator);

        facebookButton = findViewById(R.id.iv_facebook_share);
        instagramButton = findViewById(R.id.iv_instagram_share);
        emailButton = findViewById(R.id.iv_email_share);
        whatsappButton = findViewById(R.id.iv_whatsup_share);
        shareButton = findViewById(R.id.iv_share_image);


    }

    @Override
    public void initData() {
        this.favorites = new FavoritesManager(context);
        this.imagePath = getIntent().getStringExtra("image_path");
        this.favMode = getIntent().getIntExtra("isfav", 0);
        // The heart starts selected when the path is already a favourite, so a later tap in
        // onClick toggles from the right state.
        favButton.setSelected(this.favorites.isFavorite(this.imagePath));
        // Both callbacks only hide the spinner and return false, so Glide still goes on to put the
        // image, or its failure handling, into previewImage.
        Glide.with(context).load(this.imagePath).listener(new RequestListener<Drawable>() {
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(previewImage);
        if (this.favMode == 1) {
            deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClickListeners() {
        backButton.setOnClickListener(this);

        favButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void releaseResources() {
        // adView is set in onCreate by loadBannerAd, so it is not null here.
        adView.destroy();
    }

    public void loadBannerAd() {
        adView = new AdView(this, AdConfig.FACEBOOK_BANNER_ID, AdSize.BANNER_HEIGHT_50);

        // Local LinearLayout shadowing the adContainer field; onError names the field with
        // ImagePreviewActivity.this to reach the adMobView frame.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container3);

        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // fall back to the banner shown in the ad frame
                MotionInPhotoApplication.showBannerAd(ImagePreviewActivity.this, ImagePreviewActivity.this.adContainer, 2);


            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.zoom_in);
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

    /**
     * Asks before deleting. On Yes in favourites mode only the favourite entry goes and the file
     * stays; in normal mode the entry is dropped if present and the file itself is deleted, then
     * the screen closes. No only dismisses the dialog.
     */
    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage("Are you sure want to delete this file?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (ImagePreviewActivity.this.favMode == 1) {
                    ImagePreviewActivity.this.favorites.remove(ImagePreviewActivity.this.imagePath);
                } else {
                    // Checked first so remove is called only for paths that are favourites.
                    if (ImagePreviewActivity.this.favorites.isFavorite(ImagePreviewActivity.this.imagePath)) {
                        ImagePreviewActivity.this.favorites.remove(ImagePreviewActivity.this.imagePath);
                    }
                    ImageFiles.delete(ImagePreviewActivity.this.imagePath);
                }
                // RESULT_OK is set in both branches before the screen closes.
                ImagePreviewActivity.this.setResult(RESULT_OK, new Intent());
                ImagePreviewActivity.this.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onClick(View view) {
        // ignore clicks within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
        } else {
            // Any accepted click resets the timer, even one on an id the switch ignores.
            lastClickTime = SystemClock.elapsedRealtime();


            switch (view.getId()) {
                case R.id.iv_back:
                    onBackPressed();
                    return;
                case R.id.iv_delete:
                    showDeleteDialog();
                    return;
                case R.id.iv_email_share:
                    ShareHelper.shareByEmail(this.activity, this.imagePath);
                    return;
                case R.id.iv_facebook_share:
                    // The package name picks the target app for ShareHelper.shareToApp; Instagram
                    // and WhatsApp below use the same call with their own package.
                    ShareHelper.shareToApp(this.activity, this.imagePath, "com.facebook.katana", true);
                    return;
                case R.id.iv_fav:
                    // Toggles: a non-favourite is added and the heart selected, a favourite is
                    // removed and the heart cleared, so two taps at least a second apart return to
                    // the starting state.
                    if (!this.favorites.isFavorite(this.imagePath)) {
                        favorites.add(imagePath);
                        favButton.setSelected(true);
                        return;
                    } else {
                        favorites.remove(imagePath);
                        favButton.setSelected(false);
                        return;
                    }
                case R.id.iv_instagram_share:
                    ShareHelper.shareToApp(this.activity, this.imagePath, "com.instagram.android", true);
                    return;
                case R.id.iv_share_image:
                    ShareHelper.shareGeneric(activity, this.imagePath, true);
                    return;
                case R.id.iv_whatsup_share:
                    ShareHelper.shareToApp(this.activity, this.imagePath, "com.whatsapp", true);
                    return;
                default:
                    return;
            }
        }

    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
