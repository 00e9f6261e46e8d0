/*
 * Runs the start, home, album-images and my-album screens under Robolectric with ad results set in
 * static fields on the ad classes, then checks what each screen shows: native install and content
 * ads in the fl_adplaceholder frame, a StartApp fallback on the home screen, a banner on the album
 * screen, and an interstitial after the progress dialog. Screens opened through
 * StartScreenTest.start are recorded in that class's list and destroyed after each test by
 * destroyStarted. Fallbacks that finish on other threads are awaited with waitFor, which
 * alternates real sleeps with draining the main looper.
 */
package com.obretec.photoinmotion.movepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.obretec.photoinmotion.movepic.Adsdata.AdsActivity;
import com.obretec.photoinmotion.movepic.activities.MainActivity;
import com.obretec.photoinmotion.movepic.gallery.AlbumImagesActivity;
import com.obretec.photoinmotion.movepic.myalbum.MyAlbumActivity;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AdLoader;
import unnamed.AdMobBannerView;
import unnamed.AdView;
import unnamed.InterstitialAd;
import unnamed.NativeAppInstallAdImpl;
import unnamed.NativeContentAdImpl;
import unnamed.NativeImage;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The Robolectric application, used here to grant storage permission and to seed and read the
     * "ads" shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One image instance shared by several tests, because the checks compare drawables by identity
     * with assertSame, so the very object passed into an ad must come back out of the ImageView.
     */
    private final NativeImage image = new NativeImage(new ColorDrawable(Color.BLUE));

    @After
    public void destroyStarted() {
        StartScreenTest.destroyStartedActivities();
    }

    @Test
    public void startScreenBindsADeliveredAppInstallAd() {
        // Ad with headline, body, call to action, a red icon, one image, a price, a null store and
        // a 4.5 rating; the checks below expect the null store to leave its view INVISIBLE and the
        // media view to be GONE in this case.
        NativeAppInstallAdImpl ad = new NativeAppInstallAdImpl("Head", "Body", "Install",
                new NativeImage(new ColorDrawable(Color.RED)), Collections.singletonList(image), "Free", null, 4.5);
        // The ad must be set before the screen starts, because the assertions follow setup()
        // directly with no idling, so binding happens during creation.
        AdLoader.testAd = ad;
        AdsActivity activity = StartScreenTest.start(AdsActivity.class);
        // The bound ad view is the placeholder's first child; the cast fails if a content-ad
        // layout was inflated instead.
        NativeAppInstallAdView view = (NativeAppInstallAdView)
                ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Head", text(view, R.id.appinstall_headline));
        assertEquals("Body", text(view, R.id.appinstall_body));
        assertEquals("Install", text(view, R.id.appinstall_call_to_action));
        assertEquals("Free", text(view, R.id.appinstall_price));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.appinstall_store).getVisibility());
        // The double 4.5 is read back as a float rating and compared within 0.01.
        assertEquals(4.5f, ((RatingBar) view.findViewById(R.id.appinstall_stars)).getRating(), 0.01f);
        assertSame(ad.icon.drawable, ((ImageView) view.findViewById(R.id.appinstall_app_icon)).getDrawable());
        assertSame(image.drawable, ((ImageView) view.findViewById(R.id.appinstall_image)).getDrawable());
        assertEquals(View.GONE, view.findViewById(R.id.appinstall_media).getVisibility());
        // The ad registered on the view must be the same instance that was delivered.
        assertSame(ad, view.nativeAd);
    }

    @Test
    public void anInstallAdWithoutImagesIsBoundOnStartAndHome() {
        // Both the start screen and the home screen are started in turn with the same kind of ad.
        for (Class<? extends Activity> screen : Arrays.asList(AdsActivity.class, MainActivity.class)) {
            // An install ad with an empty image list and null price, store and rating, assigned
            // afresh before each screen starts; the headline must still be bound.
            AdLoader.testAd = new NativeAppInstallAdImpl("Bare", "Body", "Install", image,
                    Collections.emptyList(), null, null, null);
            Activity activity = StartScreenTest.start(screen);
            View view = ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
            assertEquals("Bare", text(view, R.id.appinstall_headline));
        }
    }

    @Test
    public void homeScreenBindsADeliveredContentAd() {
        AdLoader.testAd = new NativeContentAdImpl("Head", "Body", "Open", "Maker",
                Collections.singletonList(image), null);
        // Built directly rather than through StartScreenTest.start, so this activity is not in the
        // list destroyed after the test.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NativeContentAdView view = (NativeContentAdView)
                ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Head", text(view, R.id.contentad_headline));
        assertEquals("Body", text(view, R.id.contentad_body));
        assertEquals("Open", text(view, R.id.contentad_call_to_action));
        assertEquals("Maker", text(view, R.id.contentad_advertiser));
        assertSame(image.drawable, ((ImageView) view.findViewById(R.id.contentad_image)).getDrawable());
        // With a null logo the logo view is expected to be INVISIBLE.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.contentad_logo).getVisibility());
    }

    @Test
    public void startScreenWithNoFillAnywhereHidesTheSlot() throws Exception {
        AdsActivity activity = StartScreenTest.start(AdsActivity.class);
        // Google fails, Facebook fails offline, then StartApp's failure logs and hides the slot.
        waitFor(() -> !ShadowLog.getLogsForTag("MyApplication").isEmpty());
        assertEquals(View.GONE, activity.nativeAdLayout.getVisibility());
        assertFalse(activity.freeAppText.isEnabled());
        // No ad view was added to the placeholder.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    @Test
    public void homeScreenFallsBackToAStartAppAdAndSendsItsClick() throws Exception {
        // A one-element array so the anonymous class below can increment a counter declared in
        // this method.
        int[] clicks = {0};
        // A mutable list holding one ad whose title, 4x4 bitmap and click callback the home screen
        // uses when no other network fills.
        StartAppNativeAd.testAds = new ArrayList<>(Collections.singletonList(new NativeAdDetails() {
            public String getTitle() {
                return "Free game";
            }

            public Bitmap getImageBitmap() {
                return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            }

            public void sendImpression(Context context) {
            }

            public void sendClick(Context context) {
                clicks[0]++;
            }
        }));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to about 15 seconds for the home screen to receive the StartApp ad.
        waitFor(() -> activity.nativeAdDetails != null);
        assertEquals("Free game", activity.freeAppText.getText().toString());
        assertTrue(activity.freeAppText.isEnabled());
        assertTrue(activity.nativeAdLayout.isShown());
        // A click on the ad layout is expected to reach sendClick exactly once.
        activity.nativeAdLayout.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void albumImagesShowsADeliveredGoogleBanner() {
        // Storage permission is granted first; GalleryTest shows that without it the album screen
        // gives its list no adapter.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Makes the banner load succeed, so the container is VISIBLE and holds an AdMobBannerView
        // as its first child.
        AdView.testFill = true;
        AlbumImagesActivity activity = Robolectric.buildActivity(AlbumImagesActivity.class,
                new Intent().putExtra("album_name", "Camera")).setup().get();
        FrameLayout container = activity.findViewById(R.id.adMobView);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdMobBannerView);
    }

    @Test
    public void aLoadedInterstitialIsShownAfterTheProgressDialog() {
        // Seeds the "adcount" preference with 2 before the screen is created; after the
        // interstitial has been shown the test expects it to read 0.
        app.getSharedPreferences("ads", Context.MODE_PRIVATE).edit().putInt("adcount", 2).commit();
        InterstitialAd.testFill = true;
        MyAlbumActivity activity = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        assertTrue(activity.progressDialog.isShowing());
        // Advances the main looper clock by one second so the delayed dialog dismissal and
        // interstitial display run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(activity.progressDialog.isShowing());
        // The default of -1 tells a missing key apart from a stored 0.
        assertEquals(0, app.getSharedPreferences("ads", Context.MODE_PRIVATE).getInt("adcount", -1));
    }

    /**
     * Reads a TextView's text by id; it throws if the id is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Checks the condition before each round, so one already true returns at once; otherwise up to
     * 300 rounds of a 50 ms real sleep, letting SDK threads post their work, followed by a main
     * looper idle that runs it, for about 15 seconds at most.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true within the rounds.
        assertTrue(done.getAsBoolean());
    }
}
