package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * Sends a saved file to other apps with ACTION_SEND and a file Uri (the application lifts
 * StrictMode's file-Uri check). isImage picks the image or the video MIME type.
 */
public class ShareHelper {

    private static Intent sendIntent(String path, boolean isImage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isImage ? "image/*" : "video/*");
        // The receiver gets a file Uri of the path exactly as given.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        return intent;
    }

    /** Sends the file to the app with this package; a toast says so when it is not installed. */
    public static void shareToApp(Activity activity, String path, String packageName, boolean isImage) {
        Intent intent = sendIntent(path, isImage);
        // setPackage limits the intent to that one app. When it is absent, startActivity throws
        // the exception caught below.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "App is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareGeneric(Activity activity, String path, boolean isImage) {
        // The chooser lists every app that accepts the MIME type.
        activity.startActivity(Intent.createChooser(sendIntent(path, isImage), "Share via"));
    }

    public static void shareByEmail(Activity activity, String path) {
        Intent intent = sendIntent(path, true);
        // message/rfc822 replaces the image type so the chooser offers mail apps. The file still
        // goes as EXTRA_STREAM.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Motion In Photo");
        activity.startActivity(Intent.createChooser(intent, "Send e-mail"));
    }
}
