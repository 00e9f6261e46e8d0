package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * The album folder the editor saves into and My Album lists.
 */
public class ImageFiles {

    public static File albumFolder() {
        // A MotionInPhoto folder under the public Pictures directory. This does not create it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MotionInPhoto");
    }

    public static void delete(String path) {
        new File(path).delete();
    }
}
