/*
 * Home screen that sends each button tap to a permission check or another screen, and fills one ad
 * slot with a native ad. On create it starts an ad loader whose content-ad and app-install-ad
 * callbacks inflate a matching view, bind it with the fill methods and swap it into the
 * placeholder frame. If that load fails, the failure callback loads a Facebook native ad when
 * useFacebookAds is set, or else a StartApp ad shown in the free-app image and text. A picked
 * image comes back through onActivityResult, is stored in the static SharedImageHolder fields, and
 * the crop screen is opened.
 */
package com.obretec.photoinmotion.movepic.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obretec.photoinmotion.movepic.Adsdata.Activity_Privacy;
import com.obretec.photoinmotion.movepic.Adsdata.AdsActivity;
import com.obretec.photoinmotion.movepic.Adsdata.AdscloseActivity;
import com.obretec.photoinmotion.movepic.R;
import com.obretec.photoinmotion.movepic.myalbum.MyAlbumActivity;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.karumi.dexter.Dexter;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdListenerWrapper;
import unnamed.AdLoader;
import unnamed.AdLoaderBuilderRemote;
import unnamed.AdLoaderFactory;
import unnamed.AdLoaderOptions;
import unnamed.AdRequest;
import unnamed.AppInstallAdListenerWrapper;
import unnamed.BaseActivity;
import unnamed.CameraPermissionListener;
import unnamed.ContentAdListenerWrapper;
import unnamed.FacebookAdListener;
import unnamed.GalleryPermissionListener;
import unnamed.NativeAdImage;
import unnamed.NativeAdOptions;
import unnamed.NativeAdOptionsWrapper;
import unnamed.NativeAppInstallAd;
import unnamed.NativeAppInstallAdImpl;
import unnamed.NativeContentAd;
import unnamed.NativeContentAdImpl;
import unnamed.NativeImage;
import unnamed.Preconditions;
import unnamed.SharedImageHolder;
import unnamed.VideoController;
import unnamed.VideoOptions;

public class MainActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These views are looked up once in onCreate; freeAppImage is also written from the StartApp
     * callback, which checks it for null first.
     */
    public ImageView myAlbumButton, cameraButton, galleryButton, moreAppsButton, privacyButton, freeAppImage;
    public MainActivity activity;

    /**
     * onActivityResult acts only on results carrying this request code; every other result is
     * ignored apart from the log line.
     */
    public int imageRequestCode = 101;
    /**
     * Must hold the image's URI before the result with imageRequestCode arrives; if it is still
     * null then, the user only sees a toast.
     */
    public Uri pendingImageUri = null;

    /**
     * The camera button asks for all three of these, while the gallery button asks only for
     * WRITE_EXTERNAL_STORAGE.
     */
    public String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Read by the ad failure callback when it fires, not when the loader is built, so the value at
     * that moment picks Facebook (true) or StartApp (false).
     */
    public boolean useFacebookAds;

    public LinearLayout adPlaceholderLayout, nativeAdLayout, nativeAdContainer;
    public NativeAd facebookNativeAd;
    /**
     * Built in a field initializer with this activity as its context; loadStartAppAds reuses this
     * one instance and reads its ad list in the receive callback.
     */
    public StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Holds the StartApp ad shown in the free-app views; null until an ad is received, and kept
     * from an earlier load if a later load returns an empty list.
     */
    public NativeAdDetails nativeAdDetails;
    public TextView freeAppText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        }

        setContentView(R.layout.activity_main);
        activity = this;


        // nativeAdLayout and the free-app views must be looked up before loadAdMobAds runs,
        // because it hides nativeAdLayout at once and its callbacks may use these fields.
        nativeAdLayout = findViewById(R.id.ll_native);
        nativeAdLayout.setVisibility(View.VISIBLE);
        freeAppImage = findViewById(R.id.imgFreeApp);
        freeAppText = findViewById(R.id.txtFreeApp);
        loadAdMobAds();

        useFacebookAds = true;

        galleryButton = (ImageView) findViewById(R.id.main_cl_gallery);
        cameraButton = (ImageView) findViewById(R.id.main_cl_camera);
        myAlbumButton = (ImageView) findViewById(R.id.main_cl_myAlbum);
        moreAppsButton = (ImageView) findViewById(R.id.main_cl_moreApps);
        privacyButton = (ImageView) findViewById(R.id.btn_privacy);

        // All five buttons share this activity as their listener; onClick tells them apart by view
        // id.
        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        myAlbumButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);

    }

    /**
     * Forwards a tap on the free-app area to the StartApp ad so the click is reported; before any
     * ad has been received it does nothing.
     */
    public void freeAppClick(View view){
        if (nativeAdDetails != null) {
            nativeAdDetails.sendClick(this);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("MainActivity", "onActivityResult: ");
        // Only a successful result for imageRequestCode with a non-null pendingImageUri moves on;
        // a cancelled result does nothing and a null URI shows a toast.
        if (requestCode == imageRequestCode){
            if (resultCode == RESULT_OK){
                if (pendingImageUri != null){
                    // The crop screen receives the image through these static fields rather than
                    // intent extras, so they must be set before startActivity.
                    SharedImageHolder.imageUri = pendingImageUri;
                    SharedImageHolder.imagePath = pendingImageUri.getPath();
                    Intent in = new Intent(activity,CropImageActivity.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    // Finishing removes this screen from the back stack, so leaving the crop
                    // screen does not return here.
                    finish();
                }else {
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen with CLEAR_TOP and finishes this one instead of simply
        // closing the activity.
        startActivity(new Intent(this, AdscloseActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_cl_gallery:
                // Dexter asks for the permission, and the listener, which gets this activity,
                // decides what happens once it is granted or denied.
                Dexter.withActivity(activity)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new GalleryPermissionListener(MainActivity.this))
                        .check();
                break;
            case R.id.main_cl_camera:

                Dexter.withActivity(MainActivity.this)
                        .withPermissions(permissions)
                        .withListener(new CameraPermissionListener(MainActivity.this))
                        .check();
                break;
            case R.id.main_cl_myAlbum:
                // The album and more-apps branches finish this screen after starting the next one;
                // the privacy branch does not, so back returns here from privacy.
                startActivity(new Intent(activity, MyAlbumActivity.class));
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                finish();
                break;
            case R.id.main_cl_moreApps:
                startActivity(new Intent(MainActivity.this, AdsActivity.class));
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                finish();
                break;
            case R.id.btn_privacy:
                startActivity(new Intent(MainActivity.this, Activity_Privacy.class));
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static and taking any Context, so it can be called from outside this activity, such as from
     * a permission listener. The positive button opens this app's settings page, and cancel only
     * closes the dialog.
     */
    public static void showPermissionDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Permissions required!")
                .setMessage("Needs all permissions to work properly. Grant them in settings.")
                .setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings(context);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    @SuppressLint("WrongConstant")
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI naming the caller's own package makes the settings intent open this
        // app's details page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // NEW_TASK lets the intent be started from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Static way to run the whole ad chain again when the caller holds only a MainActivity
     * reference.
     */
    public static void loadNativeAds(MainActivity activity) {
        activity.loadAdMobAds();
    }

    /**
     * Builds one loader in a fixed order: app-install listener, content listener, native options,
     * failure listener, then build and load. Each registration that throws RemoteException is
     * logged and the next step still runs.
     */
    public final void loadAdMobAds() {
        // Hides the native-ad layout; only the StartApp failure path touches it again, and it also
        // hides it.
        nativeAdLayout.setVisibility(View.GONE);
        String adUnitId = AdConfig.nativeAdUnitId;

        Preconditions.checkNotNull(this, "context cannot be null");
        AdLoaderBuilderRemote adLoaderBuilderRemote = AdLoaderFactory.instance.adLoaderCreator.newAdLoaderBuilder(this, adUnitId, new AdLoaderOptions());
        NativeAppInstallAd.NativeAppInstallAdBuilder installAdBuilder = new NativeAppInstallAd.NativeAppInstallAdBuilder() {

            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                // The view is inflated with a null parent and bound before it is attached;
                // clearing the frame first keeps at most one ad in the placeholder when several
                // ads load.
                bindAppInstallAd(MainActivity.this, ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };
        try {
            adLoaderBuilderRemote.addAppInstallAdListener(new AppInstallAdListenerWrapper(installAdBuilder));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to add app install ad listener", e);
        }


        NativeContentAd.NativeContentAdBuilder contentAdBuilder = new NativeContentAd.NativeContentAdBuilder() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                // The same swap as the app-install branch, so whichever ad type arrives last is
                // the one shown.
                bindContentAd(MainActivity.this, ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };
        try {
            adLoaderBuilderRemote.addContentAdListener(new ContentAdListenerWrapper(contentAdBuilder));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to add content ad listener", e);
        }

        // The video options are built from a builder that is never changed, so the loader gets
        // that builder's defaults.
        VideoOptions.VideoOptionsBuilder videoOptionsBuilder = new VideoOptions.VideoOptionsBuilder();
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
        NativeAdOptions.NativeAdOptionsBuilder nativeAdOptionsBuilder = new NativeAdOptions.NativeAdOptionsBuilder();
        // The video options are attached to the native options before they are built. Changing the
        // builder after build() will not reach the loader.
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            adLoaderBuilderRemote.setNativeAdOptions(new NativeAdOptionsWrapper(nativeAdOptions));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to specify native ad options", e);
        }


        // When the AdMob ad fails, fall back to Facebook or StartApp native ads.
        final AdCallback adCallback = new AdCallback() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // With the flag set, a Facebook native ad is created and loaded and the method
                // returns, so StartApp is tried only when the flag is false.
                if (MainActivity.this.useFacebookAds) {
                    MainActivity.this.nativeAdLayout.setVisibility(View.GONE);
                    MainActivity.this.facebookNativeAd = new NativeAd(MainActivity.this, AdConfig.facebookNativeAdId);
                    // The listener gets this activity, so whatever the Facebook ad shows is
                    // handled outside this method.
                    MainActivity.this.facebookNativeAd.setAdListener(new FacebookAdListener(MainActivity.this));
                    MainActivity.this.facebookNativeAd.loadAd();

                    return;
                }
                MainActivity.this.loadStartAppAds();
            }
        };
        try {
            adLoaderBuilderRemote.setAdListener(new AdListenerWrapper(adCallback));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to set AdListener.", e);
        }


        AdLoader adLoader = null;
        try {
            // Wraps the remote loader built from every listener and option added above; the
            // request below is empty apart from the builder's defaults.
            adLoader = new AdLoader(this ,adLoaderBuilderRemote.build());
        } catch (RemoteException e) {
            Preconditions.logError("Failed to build AdLoader.", e);
        }
        adLoader.loadAd(new AdRequest.AdRequestBuilder().build());
    }

    /**
     * Last fallback in the chain: requests StartApp native ads and shows the first one in the
     * free-app image and text.
     */
    public final void loadStartAppAds() {
        AdEventListener adEventListener = new AdEventListener() {
            public void onReceiveAd(Ad ad) {
                // Only the first of the returned ads is used. For example, with three ads
                // returned, index 0 is shown and the other two are dropped.
                ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
                if (nativeAds.size() > 0) {
                    nativeAdDetails = nativeAds.get(0);
                }
                if (nativeAdDetails != null) {
                    // The impression is reported as soon as an ad is chosen, even if the views
                    // below are missing.
                    nativeAdDetails.sendImpression(MainActivity.this);
                    if (freeAppImage!= null){
                        if (freeAppText!= null){
                            // The views are enabled and filled only when both exist, so the image
                            // and title are always set together.
                            freeAppImage.setEnabled(true);
                            freeAppText.setEnabled(true);
                            freeAppImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                            freeAppText.setText(nativeAdDetails.getTitle());

                        }

                    }
                }


            }

            public void onFailedToReceiveAd(Ad ad) {
                // A StartApp failure ends the chain; the native-ad layout stays hidden and nothing
                // else is retried.
                MainActivity.this.nativeAdLayout.setVisibility(View.GONE);
                Log.e("MyApplication", "Error while loading Ad");
            }

        };
        // Asks for three ads with bitmaps downloaded automatically, so getImageBitmap has an image
        // ready in onReceiveAd.
        this.startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(3).setAutoBitmapDownload(true).setPrimaryImageSize(4), adEventListener);
    }

    /**
     * Static link used by the loader callback that forwards to the instance method that fills the
     * view.
     */
    public static void bindAppInstallAd(MainActivity activity, NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView nativeAppInstallAdView) {
        activity.fillAppInstallAdView(nativeAppInstallAd, nativeAppInstallAdView);
    }

    /**
     * Same forwarding as bindAppInstallAd, for content ads.
     */
    public static void bindContentAd(MainActivity activity, NativeContentAd nativeContentAd, NativeContentAdView nativeContentAdView) {
        activity.fillContentAdView(nativeContentAd, nativeContentAdView);
    }

    /**
     * Each asset view is registered before any text is set, because the getters used for the casts
     * return only what was registered. The ad is attached last, once every view is in place.
     */
    public final void fillContentAdView(NativeContentAd nativeContentAd, NativeContentAdView nativeContentAdView) {
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.contentad_headline));
        nativeContentAdView.setImageView(nativeContentAdView.findViewById(R.id.contentad_image));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.contentad_body));
        nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.contentad_call_to_action));
        nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.contentad_logo));
        nativeContentAdView.setAdvertiserView(nativeContentAdView.findViewById(R.id.contentad_advertiser));
        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) nativeContentAdView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) nativeContentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) nativeContentAdView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());
        // Reads the image list straight from the implementation class, so the ad passed in must be
        // a NativeContentAdImpl or the cast throws.
        List<NativeAdImage.NativeAdImageEntry> images = ((NativeContentAdImpl) nativeContentAd).images;
        // Only the first image is shown; with no images the image view keeps whatever the layout
        // gave it.
        if (images.size() > 0) {
            ((ImageView) nativeContentAdView.getImageView()).setImageDrawable(((NativeImage) images.get(0)).drawable);
        }
        NativeImage logoImage = ((NativeContentAdImpl) nativeContentAd).logo;
        if (logoImage == null) {
            // INVISIBLE rather than GONE keeps the logo's space, so the layout does not shift when
            // an ad has no logo.
            nativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logoImage.drawable);
            nativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        nativeContentAdView.setNativeAd(nativeContentAd);
    }

    /**
     * Shows either the video media view or the first still image, then hides the price, store and
     * rating views whose values are null. The ad is attached last, after every asset view is
     * registered.
     */
    public final void fillAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView nativeAppInstallAdView) {
        VideoController videoController = nativeAppInstallAd.getVideoController();
        // The video callback is set but does nothing, so video events are not acted on here.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEvent() {
            }
        });
        // Views are registered before the getters below are cast; the call-to-action must be a
        // Button and the rating a RatingBar in the layout.
        nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.appinstall_headline));
        nativeAppInstallAdView.setBodyView(nativeAppInstallAdView.findViewById(R.id.appinstall_body));
        nativeAppInstallAdView.setCallToActionView(nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action));
        nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.appinstall_app_icon));
        nativeAppInstallAdView.setPriceView(nativeAppInstallAdView.findViewById(R.id.appinstall_price));
        nativeAppInstallAdView.setStarRatingView(nativeAppInstallAdView.findViewById(R.id.appinstall_stars));
        nativeAppInstallAdView.setStoreView(nativeAppInstallAdView.findViewById(R.id.appinstall_store));
        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) nativeAppInstallAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) nativeAppInstallAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(((NativeAppInstallAdImpl) nativeAppInstallAd).icon.drawable);
        // Both views are looked up directly because only one of them is registered with the ad
        // view, depending on the branch below.
        MediaView mediaView = (MediaView) nativeAppInstallAdView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) nativeAppInstallAdView.findViewById(R.id.appinstall_image);
        // When the controller reports video content, the MediaView is shown and the image view
        // hidden. Otherwise the first image, if any, fills the image view and the MediaView is hidden.
        if (videoController.hasVideoContent()) {
            nativeAppInstallAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // Without video the image view is registered; when the ad has no images, the image
            // view stays visible but is not filled.
            nativeAppInstallAdView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            if (((NativeAppInstallAdImpl) nativeAppInstallAd).images.size() > 0) {
                mainImageView.setImageDrawable(((NativeImage) ((NativeAppInstallAdImpl) nativeAppInstallAd).images.get(0)).drawable);
            }
        }
        // Price, store and rating each use INVISIBLE when their value is null, keeping their space
        // so the row does not collapse.
        if (nativeAppInstallAd.getPrice() == null) {
            nativeAppInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAppInstallAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAppInstallAdView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        if (nativeAppInstallAd.getStore() == null) {
            nativeAppInstallAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAppInstallAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAppInstallAdView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }
        if (nativeAppInstallAd.getStarRating() == null) {
            nativeAppInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAppInstallAdView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            nativeAppInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Attaching the ad after all views are registered lets the ad view link each registered
        // view to its asset.
        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
    }


}
