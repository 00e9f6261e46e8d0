/*
 * Handles the result of a multi-permission request. When all are granted, it creates a timestamped
 * JPEG file in the app's external Pictures folder, stores its Uri on MainActivity and starts the
 * camera app with that file as the output. When any permission is permanently denied, it shows
 * MainActivity's permission dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obretec.photoinmotion.movepic.activities.MainActivity;

import java.io.File;
import java.util.List;

/**
 * Home's Camera button: with all permissions granted the camera app writes the photo to a new
 * file:// Uri (StrictMode's VM policy is reset at app start), kept in pendingImageUri for the result.
 */
public class CameraPermissionListener implements MultiplePermissionsListener {
    private final MainActivity activity;

    public CameraPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "IMG_" + System.currentTimeMillis() + ".jpg");
            // Kept on the activity because the camera writes straight to this file, so the result
            // handler has to find it there.
            activity.pendingImageUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.pendingImageUri);
            activity.startActivityForResult(intent, activity.imageRequestCode);
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            MainActivity.showPermissionDialog(activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request goes on without showing a rationale first.
        token.continuePermissionRequest();
    }
}
