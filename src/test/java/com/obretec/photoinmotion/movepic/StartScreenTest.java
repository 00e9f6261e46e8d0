/*
 * Tests the start screen (AdsActivity), the privacy page and the exit screen, and provides helpers
 * the other tests share. start() builds an activity and records its controller in the static
 * started list; destroyStartedActivities() destroys and forgets them all, and the @After hooks
 * here and in AdsTest call it. assertStarted checks the class of the next started intent, idle()
 * lets both real time and looper time pass, and width() measures a typeface so fonts can be
 * compared by metrics.
 */
package com.obretec.photoinmotion.movepic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.graphics.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.obretec.photoinmotion.movepic.Adsdata.*;
import com.obretec.photoinmotion.movepic.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import unnamed.AppPromo;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Static, so it is shared by every test class in the same run; start() appends to it and
     * destroyStartedActivities() empties it.
     */
    static final List<ActivityController<?>> started = new ArrayList<>();

    static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume to a visible state.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        return controller.get();
    }

    /** Destroys what start() opened, so no start-screen timer outlives its test. */
    @After
    public void destroyStarted() {
        destroyStartedActivities();
    }

    static void destroyStartedActivities() {
        // Destroys each screen; clearing afterwards makes a second call do nothing.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        started.clear();
    }

    static void assertStarted(Class<?> type, Activity from) {
        // Consumes the next started intent; it throws if nothing was started.
        assertStarted(type, shadowOf(from).getNextStartedActivity());
    }

    static void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    // The Timer, Glide and Lottie work on threads of their own, so real time passes too.
    static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    static float width(Typeface typeface) {
        // Measures a fixed string at size 100, so two typefaces give equal widths when their
        // metrics match.
        Paint paint = new Paint();
        paint.setTextSize(100);
        paint.setTypeface(typeface);
        return paint.measureText("Motion In Photo");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appStartsOnStartScreenListingThePromotedApps() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launcher intent for the app's package points at AdsActivity.
        assertStarted(AdsActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        float lato = width(Typeface.createFromAsset(app.getAssets(), "fonts/lato_regular.ttf"));
        // The test expects the serif family, both by constant and by name, to measure exactly like
        // the bundled Lato, and monospace not to.
        assertEquals(lato, width(Typeface.SERIF), 0f);
        assertEquals(lato, width(Typeface.create("serif", Typeface.NORMAL)), 0f);
        assertNotEquals(lato, width(Typeface.MONOSPACE), 0f);

        AdsActivity activity = start(AdsActivity.class);
        for (RecyclerView list : new RecyclerView[]{activity.topAppsList, activity.bottomAppsList}) {
            // Each of the two lists is expected to show three promoted apps, in promoList order.
            assertEquals(3, list.getChildCount());
            for (int i = 0; i < 3; i++) {
                View item = list.getChildAt(i);
                ImageView icon = item.findViewById(R.id.promo_icon);
                TextView title = item.findViewById(R.id.promo_title);
                assertEquals(AppPromo.promoList.get(i).appName, title.getText());
                assertEquals(lato, width(title.getTypeface()), 0f);
                // Waits up to 40 rounds of idle(), about 4 seconds, for each icon to load.
                for (int t = 0; t < 40 && icon.getDrawable() == null; t++) idle();
                assertNotNull(icon.getDrawable());
            }
            View item = list.getChildAt(2);
            // A point 10 pixels inside the third item; a down and an up at the same point 50 ms
            // apart make a tap.
            float x = item.getX() + 10, y = item.getY() + 10;
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The tap opens the promoted app's URL in a view intent.
            assertEquals(AppPromo.promoList.get(2).appUrl, view.getDataString());
        }
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.coraldraw"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser that can resolve the store page, so the lookup finds one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, browser);
        // From here an intent that resolves to nothing makes startActivity throw, so only the
        // registered browser lets openUrl succeed.
        shadowOf(app).checkActivities(true);
        activity.openUrl(AppPromo.promoList.get(2).appUrl);
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void topListScrollsToTheEndAndBack() throws Exception {
        AdsActivity activity = start(AdsActivity.class);
        RecyclerView top = activity.topAppsList;
        // The largest scroll offset the list can reach, range minus extent; a range of 1500 with
        // an extent of 1080 gives 420.
        int end = top.computeHorizontalScrollRange() - top.computeHorizontalScrollExtent();
        // Every offset the list passes through, so that no step is missed between two samples.
        List<Integer> offsets = new ArrayList<>();
        top.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView view, int dx, int dy) {
                offsets.add(view.computeHorizontalScrollOffset());
            }
        });
        // Idles up to 200 rounds until the list has reached end and has since returned to 0.
        for (int i = 0; i < 200 && !(offsets.contains(end) && offsets.lastIndexOf(0) > offsets.indexOf(end)); i++) {
            idle();
        }
        // end must be positive, so the list really overflows and is able to scroll.
        assertTrue(end > 0 && offsets.contains(end));
        assertTrue(offsets.lastIndexOf(0) > offsets.indexOf(end));
        destroyStartedActivities();
        // Destroying the screen cancels its java.util.Timer, and scheduling on a cancelled Timer
        // throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> activity.timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }

    @Test
    public void startPrivacyAndBackOpenTheirScreens() {
        AdsActivity activity = start(AdsActivity.class);
        // Each button is checked against the next started intent, in order.
        activity.findViewById(R.id.btnprivacy).performClick();
        assertStarted(Activity_Privacy.class, activity);
        activity.findViewById(R.id.btnstart).performClick();
        assertStarted(MainActivity.class, activity);
        activity.onBackPressed();
        assertStarted(AdscloseActivity.class, activity);
    }

    @Test
    public void privacyPageLoadsTheBundledPolicy() throws Exception {
        Activity_Privacy activity = start(Activity_Privacy.class);
        WebView webView = activity.findViewById(R.id.webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
        // Opening the asset proves the policy file is bundled; a missing file throws.
        activity.getAssets().open("privacy_policy.html").close();
        // The progress dialog stays up until the page reports finished.
        assertTrue(activity.progressDialog.isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertFalse(activity.progressDialog.isShowing());
        // A load error puts the description it received into an alert dialog.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_FAILED", url);
        assertEquals("net::ERR_FAILED", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenLeavesOrReturnsHome() {
        AdscloseActivity activity = start(AdscloseActivity.class);
        // A newly started exit screen is used for each button, since the first one has already
        // launched home.
        activity.findViewById(R.id.btn_home).performClick();
        assertStarted(MainActivity.class, activity);
        activity = start(AdscloseActivity.class);
        activity.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
