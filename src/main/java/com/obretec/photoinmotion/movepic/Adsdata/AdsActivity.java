/*
 * Runs the entry screen that comes before MainActivity, showing a native ad plus two lists of
 * promoted apps taken from AppPromo.promoList. onCreate wires the start and privacy buttons and
 * then requests a Google native ad. That ad is inflated into fl_adplaceholder as either an
 * app-install layout or a content layout. If the request fails, a Facebook native ad is loaded
 * when adsReady is already true; otherwise a StartApp native ad fills the free-app image and text.
 * The top list is horizontal and is auto-scrolled back and forth by a Timer, while the bottom list
 * is a three-column grid. A tap on either list opens that app's URL through openUrl. Back opens
 * AdscloseActivity, and onDestroy cancels the timer.
 */
package com.obretec.photoinmotion.movepic.Adsdata;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obretec.photoinmotion.movepic.R;
import com.obretec.photoinmotion.movepic.activities.MainActivity;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdLoaderBuilderRemote;
import unnamed.AdLoaderFactory;
import unnamed.AdLoaderOptions;
import unnamed.AdListenerWrapper;
import unnamed.AdRequest;
import unnamed.AppInstallAdListenerWrapper;
import unnamed.AppPromo;
import unnamed.BaseActivity;
import unnamed.BottomAppViewHolder;
import unnamed.ContentAdListenerWrapper;
import unnamed.FacebookAdListener;
import com.bumptech.glide.Glide;
import unnamed.NativeAdImage;
import unnamed.NativeAdOptions;
import unnamed.NativeAdOptionsWrapper;
import unnamed.NativeAppInstallAd;
import unnamed.NativeAppInstallAdImpl;
import unnamed.NativeContentAd;
import unnamed.NativeContentAdImpl;
import unnamed.NativeImage;
import unnamed.Preconditions;
import unnamed.VideoController;
import unnamed.VideoOptions;

public class AdsActivity extends BaseActivity {
    /**
     * Direction of the auto-scroll: false while moving right toward the end of the top list, true
     * while moving left back to offset 0.
     */
    public boolean scrollingBack;
    /**
     * Set in onCreate only after loadGoogleNativeAds has started its request; the failure callback
     * reads it to choose between the Facebook and StartApp fallbacks.
     */
    public boolean adsReady;
    public NativeAd facebookAd;
    /**
     * First ad from the last successful StartApp load; stays null until one arrives, and
     * freeAppClick does nothing while it is null.
     */
    public NativeAdDetails nativeAdDetails;
    public TextView freeAppText;
    public ImageView freeAppImage;
    /**
     * Built when the field is initialised and reused by loadStartAppAd, whose listener reads the
     * loaded ads back from this same object.
     */
    public StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public LinearLayout nativeAdLayout;
    public RecyclerView topAppsList;
    public RecyclerView bottomAppsList;
    /**
     * Both click listeners index this list with adapter positions. It is assigned the same
     * AppPromo.promoList that both adapters display, so a position maps to the row that was
     * tapped.
     */
    public ArrayList<AppPromo> appList = new ArrayList();
    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    public Timer timer;


    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists from API 21. The bar background flag is added and translucent
        // status cleared so the white colour shows, and the light-status-bar flag asks for dark
        // icons on that white bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_ads);
        ((CardView) findViewById(R.id.btnstart)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(AdsActivity.this, MainActivity.class);
                startActivity(intent);
                AdsActivity.this.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                // Finishing here means Back from MainActivity does not return to this screen.
                AdsActivity.this.finish();
            }
        });
        ((ImageView) findViewById(R.id.btnprivacy)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(AdsActivity.this, Activity_Privacy.class);
                startActivity(intent);
                AdsActivity.this.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });


        this.nativeAdLayout = (LinearLayout) findViewById(R.id.ll_native);
        // Shown here, then hidden again by the first line of loadGoogleNativeAds; the failure
        // paths only ever hide it.
        this.nativeAdLayout.setVisibility(View.VISIBLE);
        this.freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
        // These two views are filled only by a received StartApp ad; loadStartAppAd checks them
        // for null before use.
        this.freeAppText = (TextView) findViewById(R.id.txtFreeApp);


        loadGoogleNativeAds();

        // Because this follows the call, any Google failure reported after this point takes the
        // Facebook path rather than StartApp.
        adsReady = true;



        topAppsList = findViewById(R.id.topappsrc);
        bottomAppsList = findViewById(R.id.bottomapps);

        bottomAppsList.setHasFixedSize(true);
        // setAdapter below unfreezes each list again, so both take the user's gestures, and the
        // timer below moves the top list through smoothScrollBy(...) calls.
        bottomAppsList.setLayoutFrozen(true);
        topAppsList.setHasFixedSize(true);
        topAppsList.setLayoutFrozen(true);


        // Three columns, so for example seven promos fill two full rows and one item on a third.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(this,3);
        bottomAppsList.setLayoutManager(gridLayoutManager);
        final BottomAppsAdapter bottomAppsAdapter = new BottomAppsAdapter(this, AppPromo.promoList);
        // The adapter keeps a reference to AppPromo.promoList rather than a copy.
        bottomAppsList.setAdapter(bottomAppsAdapter);

        this.appList=AppPromo.promoList;
        // Taps are caught by RecyclerTouchListener and mapped to promo entries by position; long
        // presses are ignored.
        bottomAppsList.addOnItemTouchListener(new RecyclerTouchListener(this,bottomAppsList, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openUrl(appList.get(position).appUrl);
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }
        ));



        // Horizontal and not reversed, so offset 0 is the left end where the back-and-forth scroll
        // turns around.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        topAppsList.setLayoutManager(linearLayoutManager);

        // Scrolls the top list slowly to the end and back again.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the RecyclerView is only touched
                // inside this runnable on the UI thread.
                AdsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollingBack) {
                            // Going left: keep stepping 3 px back until the offset reaches 0, then
                            // take one step right and switch direction.
                            if (topAppsList.computeHorizontalScrollOffset() == 0) {
                                topAppsList.smoothScrollBy(3, 0);
                                scrollingBack = false;
                            } else {
                                topAppsList.smoothScrollBy(-3, 0);
                            }
                        } else {
                            // FOCUS_RIGHT is a positive value, and canScrollHorizontally treats
                            // any positive direction as rightward. At the right end the list steps
                            // 3 px back and switches direction.
                            if (topAppsList.canScrollHorizontally(View.FOCUS_RIGHT)) {
                                topAppsList.smoothScrollBy(3, 0);
                            } else {
                                topAppsList.smoothScrollBy(-3, 0);
                                scrollingBack = true;
                            }
                        }
                    }
                });
            }
        };

        // Cancelled in onDestroy, so it stops firing once the activity is gone.
        timer = new Timer("horizontalScrollViewTimer");
        // The first tick comes after one second and then repeats every 50 ms. At 3 px per tick
        // that is about 60 px per second, e.g. 600 px of content takes about ten seconds each way.
        timer.scheduleAtFixedRate(timerTask, 1000L, 50L);

        final TopAppsAdapter topAppsAdapter = new TopAppsAdapter(this, AppPromo.promoList);
        // The adapter is attached after the timer is scheduled, but well within the one-second
        // delay before the first tick.
        topAppsList.setAdapter(topAppsAdapter);

        this.appList=AppPromo.promoList;
        topAppsList.addOnItemTouchListener(new RecyclerTouchListener(this,topAppsList, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openUrl(appList.get(position).appUrl);
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }
        ));

    }


    /**
     * Gets an ad-loader builder for AdConfig.nativeAdUnitId and registers an app-install listener,
     * a content listener, native options and a failure callback on it. It then builds an AdLoader
     * and sends one request. Each registration that throws RemoteException is logged, and the
     * remaining steps still run.
     */
    public final void loadGoogleNativeAds() {
        AdLoaderBuilderRemote builder;
        this.nativeAdLayout.setVisibility(View.GONE);
        String adUnitId = AdConfig.nativeAdUnitId;
        Preconditions.checkNotNull(this, "context cannot be null");
        AdLoader adLoader=null;
        builder = AdLoaderFactory.instance.adLoaderCreator.newAdLoaderBuilder(this, adUnitId, new AdLoaderOptions());

        NativeAppInstallAd.NativeAppInstallAdBuilder nativeAppInstallAdBuilder = new NativeAppInstallAd.NativeAppInstallAdBuilder() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                // Each loaded ad replaces whatever the placeholder held, so only the latest
                // install or content ad is visible.
                FrameLayout adplaceholderframelayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                bindInstallAdStatic(AdsActivity.this, ad, adView);
                adplaceholderframelayout.removeAllViews();
                // The inflated view has no parent until it is added here.
                adplaceholderframelayout.addView(adView);
            }
        };

        try {
            builder.addAppInstallAdListener(new AppInstallAdListenerWrapper(nativeAppInstallAdBuilder));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to add app install ad listener", e);
        }
        // Same flow as the install ad, but with the content layout and binder.
        NativeContentAd.NativeContentAdBuilder nativeContentAdBuilder = new NativeContentAd.NativeContentAdBuilder() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                FrameLayout adplaceholderframelayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                bindContentAdStatic(AdsActivity.this, ad, adView);
                adplaceholderframelayout.removeAllViews();
                adplaceholderframelayout.addView(adView);
            }
        };

        try {
            builder.addContentAdListener(new ContentAdListenerWrapper(nativeContentAdBuilder));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to add content ad listener", e);
        }
        VideoOptions.VideoOptionsBuilder videoOptionsBuilder = new VideoOptions.VideoOptionsBuilder();
        // The video options come from a fresh builder with nothing changed on it.
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
        NativeAdOptions.NativeAdOptionsBuilder nativeAdOptionsBuilder = new NativeAdOptions.NativeAdOptionsBuilder();
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            builder.setNativeAdOptions(new NativeAdOptionsWrapper(nativeAdOptions));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to specify native ad options", e);
        }
        // When the Google ad fails, try Facebook once setup is done, otherwise StartApp.
        AdCallback adCallback = new AdCallback() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The native layout is hidden in both branches: explicitly here, and already by
                // loadGoogleNativeAds before StartApp is reached.
                if (adsReady) {
                    AdsActivity.this.nativeAdLayout.setVisibility(View.GONE);


                    // A new Facebook ad object is made on every failure and replaces the earlier
                    // one in facebookAd.
                    facebookAd = new NativeAd(AdsActivity.this, AdConfig.facebookNativeAdId);
                    facebookAd.setAdListener(new FacebookAdListener(AdsActivity.this));
                    facebookAd.loadAd();
                    return;
                }
                loadStartAppAd();
            }
        };
        try {
            builder.setAdListener(new AdListenerWrapper(adCallback));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to set AdListener.", e);
        }
        try {
            adLoader = new AdLoader(this, builder.build());
        } catch (RemoteException e) {
            Preconditions.logError("Failed to build AdLoader.", e);
        }
        adLoader.loadAd(new AdRequest.AdRequestBuilder().build());

    }


    /**
     * Asks StartApp for three native ads with their bitmaps downloaded automatically. On success
     * only the first ad is shown, in the free-app image and text; on failure the native layout is
     * hidden and an error is logged.
     */
    public final void loadStartAppAd() {

        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                AdsActivity.this.nativeAdLayout.setVisibility(View.GONE);
                Log.e("MyApplication", "Error while loading Ad");
            }

            @Override
            public void onReceiveAd(Ad ad) {
                ArrayList<NativeAdDetails> ads = AdsActivity.this.startAppNativeAd.getNativeAds();
                // With an empty result, nativeAdDetails keeps its earlier value, which is null if
                // nothing arrived before, so the check below covers both cases.
                if (ads.size() > 0) {
                    AdsActivity.this.nativeAdDetails = ads.get(0);
                }
                if (nativeAdDetails != null) {
                    // The impression is reported as soon as an ad exists, even if the free-app
                    // views are missing and nothing gets drawn.
                    AdsActivity.this.nativeAdDetails.sendImpression(AdsActivity.this);
                    if (freeAppImage != null && freeAppText != null) {
                        freeAppImage.setEnabled(true);
                        freeAppText.setEnabled(true);
                        freeAppImage.setImageBitmap(AdsActivity.this.nativeAdDetails.getImageBitmap());
                        freeAppText.setText(AdsActivity.this.nativeAdDetails.getTitle());
                    }
                }
            }
        };

        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences().setAdsNumber(3).setAutoBitmapDownload(true).setPrimaryImageSize(4);

        startAppNativeAd.loadAd(nativeAdPreferences, adListener);
    }

    /**
     * Forwards the click to the StartApp ad so it is recorded against that ad; a no-op before any
     * ad arrives.
     */
    public void freeAppClick(View view) {
        if (this.nativeAdDetails != null) {
            this.nativeAdDetails.sendClick(this);
        }
    }


    /**
     * Registers each child view with the ad view, fills the text fields, shows the first image and
     * the logo, and binds the ad last with setNativeAd after all asset views are in place. The
     * headline, body, call-to-action and advertiser ids must be TextViews or the casts fail.
     */
    public final void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView contentAdView) {
        contentAdView.setHeadlineView(contentAdView.findViewById(R.id.contentad_headline));
        contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image));
        contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body));
        contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action));
        contentAdView.setLogoView(contentAdView.findViewById(R.id.contentad_logo));
        contentAdView.setAdvertiserView(contentAdView.findViewById(R.id.contentad_advertiser));
        ((TextView) contentAdView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) contentAdView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) contentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) contentAdView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());
        // Reads the images list straight from the implementation class, so the ad passed in must
        // be a NativeContentAdImpl.
        List<NativeAdImage.NativeAdImageEntry> images =  (( NativeContentAdImpl)nativeContentAd).images;

        // With no images the image view keeps whatever the layout gave it.
        if (images.size() > 0) {
            ((ImageView) contentAdView.getImageView()).setImageDrawable((( NativeImage) images.get( 0)).drawable);
        }
        NativeImage logoImage =  (( NativeContentAdImpl)nativeContentAd).logo;
        if (logoImage == null) {
            // INVISIBLE rather than GONE keeps the logo's space, so the layout does not shift when
            // an ad has no logo.
            contentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) contentAdView.getLogoView()).setImageDrawable(logoImage.drawable);
            contentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        contentAdView.setNativeAd(nativeContentAd);
    }

    /**
     * Without video, the first image fills the image view; with no images it is left blank.
     */
    public final void populateInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView appInstallAdView) {
        VideoController videoController = nativeAppInstallAd.getVideoController();
        // The lifecycle callback is empty, so video events cause no change here.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEvent() {

            }
        });

        appInstallAdView.setHeadlineView(appInstallAdView.findViewById(R.id.appinstall_headline));
        appInstallAdView.setBodyView(appInstallAdView.findViewById(R.id.appinstall_body));
        appInstallAdView.setCallToActionView(appInstallAdView.findViewById(R.id.appinstall_call_to_action));
        appInstallAdView.setIconView(appInstallAdView.findViewById(R.id.appinstall_app_icon));
        appInstallAdView.setPriceView(appInstallAdView.findViewById(R.id.appinstall_price));
        appInstallAdView.setStarRatingView(appInstallAdView.findViewById(R.id.appinstall_stars));
        appInstallAdView.setStoreView(appInstallAdView.findViewById(R.id.appinstall_store));
        ((TextView) appInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) appInstallAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) appInstallAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) appInstallAdView.getIconView()).setImageDrawable(((NativeAppInstallAdImpl)nativeAppInstallAd).icon.drawable);
        MediaView mediaView = (MediaView) appInstallAdView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) appInstallAdView.findViewById(R.id.appinstall_image);
        // Only one of the two views stays: with video the MediaView is registered and the image
        // view removed from layout, and otherwise the reverse.
        if (videoController.hasVideoContent()) {
            appInstallAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            appInstallAdView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);


            List<NativeAdImage.NativeAdImageEntry> images = (( NativeAppInstallAdImpl)nativeAppInstallAd).images;

            if (images.size() > 0) {
                mainImageView.setImageDrawable((( NativeImage)images.get( 0)).drawable);
            }
        }
        // A null price, store or star rating hides that view with INVISIBLE so the remaining
        // fields keep their positions.
        if (nativeAppInstallAd.getPrice() == null) {
            appInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            appInstallAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) appInstallAdView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        if (nativeAppInstallAd.getStore() == null) {
            appInstallAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            appInstallAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) appInstallAdView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }
        if (nativeAppInstallAd.getStarRating() == null) {
            appInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) appInstallAdView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            appInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Bound last, after every asset view has been registered above.
        appInstallAdView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Static entry that just runs loadGoogleNativeAds on the given activity.
     */
    public static void loadNativeAds(AdsActivity adsActivity) {
        adsActivity.loadGoogleNativeAds();
    }

    /**
     * Static forwarder used by the anonymous install-ad listener to reach the instance binder.
     */
    public static void bindInstallAdStatic(AdsActivity adsActivity, NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView appInstallAdView) {
        adsActivity.populateInstallAdView(nativeAppInstallAd, appInstallAdView);
    }

    /**
     * Static forwarder used by the anonymous content-ad listener.
     */
    public static void bindContentAdStatic(AdsActivity adsActivity, NativeContentAd nativeContentAd, NativeContentAdView contentAdView) {
        adsActivity.populateContentAdView(nativeContentAd, contentAdView);
    }

    /**
     * Grid adapter for the bottom list. It shows the list passed in by reference, so its row count
     * follows that list's size, and an empty list shows no rows.
     */
    public class BottomAppsAdapter extends RecyclerView.Adapter {
        public ArrayList<AppPromo> items = new ArrayList<>();

        public BottomAppsAdapter(Context context, ArrayList<AppPromo> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BottomAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_adview_listitem, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BottomAppViewHolder appHolder = (BottomAppViewHolder) holder;
            AppPromo item = this.items.get(position);
            Glide.with(AdsActivity.this).load(item.imageUrl).into(appHolder.iconView);
            appHolder.titleView.setText(item.appName);
            // The star animation is set and started on every bind, so a recycled row plays it
            // again.
            appHolder.ratingView.setAnimation("ad_starrating.json");
            appHolder.ratingView.setRepeatCount(1);
            appHolder.ratingView.playAnimation();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * Same binding and item layout as BottomAppsAdapter, used for the horizontal top list.
     */
    public class TopAppsAdapter extends RecyclerView.Adapter {
        public ArrayList<AppPromo> items = new ArrayList<>();

        public TopAppsAdapter(Context context, ArrayList<AppPromo> items) {
            this.items = items;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BottomAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_adview_listitem, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BottomAppViewHolder appHolder = (BottomAppViewHolder) holder;
            AppPromo item = this.items.get(position);
            Glide.with(AdsActivity.this).load(item.imageUrl).into(appHolder.iconView);
            appHolder.titleView.setText(item.appName);
            appHolder.ratingView.setAnimation("ad_starrating.json");
            appHolder.ratingView.setRepeatCount(1);
            appHolder.ratingView.playAnimation();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks; the timer cannot be scheduled again afterwards.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back opens AdscloseActivity and closes this screen, instead of returning to whatever
        // came before.
        startActivity(new Intent(AdsActivity.this, AdscloseActivity.class));
        finish();
    }

    public final void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app handles market:// links: the same app's store page opens in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("market://", "https://play.google.com/store/apps/"))));
        }
    }


    /**
     * Watches touches on a RecyclerView without consuming them. A GestureDetector decides when a
     * touch sequence is a single tap or a long press, and the listener reports the child under the
     * touch with its adapter position.
     */
    public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        public RecyclerClickListener clickListener;
        public GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final RecyclerClickListener clickListener) {
            this.clickListener = clickListener;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector's onTouchEvent report true on the
                    // finger-up of a tap, and onInterceptTouchEvent treats that as an item click.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press on empty space between items finds no child and is dropped.
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onItemLongClick(child, recycleView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // A click fires only when all three hold: a child is under the touch, a listener
            // exists and the detector reports a completed single tap.
            if (!(child == null || this.clickListener == null || !this.gestureDetector.onTouchEvent(e))) {
                this.clickListener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
            // Never intercepts, so the RecyclerView still receives every event and scrolling and
            // flinging keep working.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Callbacks for RecyclerTouchListener; position is the adapter position of the touched child.
     */
    public interface RecyclerClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
