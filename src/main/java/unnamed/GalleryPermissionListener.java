/*
 * Reacts to the outcome of a Dexter multiple-permission request made from MainActivity. When every
 * permission is granted it opens GalleryActivity. A permanent denial hands off to
 * MainActivity.showPermissionDialog. A plain denial does nothing, so the user can tap again.
 */
package unnamed;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obretec.photoinmotion.movepic.R;
import com.obretec.photoinmotion.movepic.activities.MainActivity;
import com.obretec.photoinmotion.movepic.gallery.GalleryActivity;

import java.util.List;

/** Home's Gallery button: with storage granted the gallery opens in place of home. */
public class GalleryPermissionListener implements MultiplePermissionsListener {
    private final MainActivity activity;

    public GalleryPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.startActivity(new Intent(activity, GalleryActivity.class));
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            // Finishing takes home off the back stack, so the gallery replaces it rather than
            // stacking on it.
            activity.finish();
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            MainActivity.showPermissionDialog(activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes on without a rationale of its own, so the request proceeds to the system prompt.
        token.continuePermissionRequest();
    }
}
