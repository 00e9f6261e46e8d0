package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the opened album's photo paths and the picked photo between the gallery, album, camera
 * and crop screens.
 */
public class SharedImageHolder {

    /**
     * Static, so it lasts as long as the process. Opening an album replaces its contents.
     */
    public static List<String> images = new ArrayList<>();
    public static Uri imageUri;
    public static String imagePath;

    /** The storage permission the gallery asks for (on devices it brings read access with it). */
    public static boolean hasPermissions(Context context) {
        // Checks only the write permission; read is not checked on its own.
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
