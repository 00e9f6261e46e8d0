/*
 * Opens the home screen with chosen permissions granted and checks which screen or system intent
 * each control leads to: the four tiles and the privacy button, the back key, the camera round
 * trip into the crop screen, and Dexter's permanently-denied path to the app settings page. home()
 * and click() are package-visible helpers; click() consumes the next started intent, so
 * consecutive calls check consecutive launches.
 */
package com.obretec.photoinmotion.movepic;

import static com.obretec.photoinmotion.movepic.StartScreenTest.assertStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.provider.*;

import com.karumi.dexter.DexterActivity;
import com.obretec.photoinmotion.movepic.Adsdata.*;
import com.obretec.photoinmotion.movepic.activities.*;
import com.obretec.photoinmotion.movepic.gallery.GalleryActivity;
import com.obretec.photoinmotion.movepic.myalbum.MyAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import unnamed.SharedImageHolder;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Grants the given permissions before the screen is created; with no arguments nothing new is
     * granted.
     */
    static MainActivity home(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return StartScreenTest.start(MainActivity.class);
    }

    static void click(MainActivity activity, int id, Class<?> opens) {
        activity.findViewById(id).performClick();
        assertStarted(opens, activity);
    }

    @Test
    public void eachButtonOpensWhatItNames() {
        // With storage granted, each tile opens its screen directly, not through Dexter.
        MainActivity activity = home(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.main_cl_gallery, GalleryActivity.class);
        click(activity, R.id.main_cl_myAlbum, MyAlbumActivity.class);
        click(activity, R.id.main_cl_moreApps, AdsActivity.class);
        click(activity, R.id.btn_privacy, Activity_Privacy.class);
        activity.onBackPressed();
        assertStarted(AdscloseActivity.class, activity);
    }

    @Test
    public void cameraPhotoOpensTheCropScreenAndNoPhotoToasts() {
        // The camera tile needs read, write and camera permissions before it launches the capture.
        MainActivity activity = home(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.findViewById(R.id.main_cl_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture writes to activity.pendingImageUri, so the photo's location is known before
        // the camera returns.
        assertEquals(activity.pendingImageUri, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The result carries no data intent, so the crop screen is reached through the saved URI
        // alone.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertStarted(CropImageActivity.class, activity);
        assertEquals(activity.pendingImageUri.getPath(), SharedImageHolder.imagePath);

        // A new home screen that never launched the camera gets an OK result with no data and
        // shows the error toast.
        activity = home();
        activity.onActivityResult(activity.imageRequestCode, Activity.RESULT_OK, null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permanentlyDeniedPermissionOffersTheSettings() {
        // Nothing is granted, so the gallery tile goes through Dexter's permission screen.
        MainActivity activity = home();
        activity.findViewById(R.id.main_cl_gallery).performClick();
        // Builds Dexter's activity from the intent the home screen started, so the permission
        // request can be answered.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Denied without "show rationale" is what Dexter calls permanently denied.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        ShadowLooper.idleMainLooper();
        // Clears earlier launches so the next started intent is the settings one.
        shadowOf(activity).clearNextStartedActivities();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this package with a "package:" URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
