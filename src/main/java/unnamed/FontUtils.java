package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FontUtils {

    /**
     * Makes the asset font the system family {@code family} (e.g. "serif"): the family is swapped in
     * Typeface's static font map, and setSystemFontMap (hidden) re-creates the static SERIF,
     * SANS_SERIF, ... fields from it, so Typeface.SERIF and Typeface.create(family, ..) give it.
     */
    @SuppressWarnings("unchecked")
    public static void setDefaultFont(Context context, String family, String assetPath) {
        // This is outside the try, so a missing asset is not caught here.
        Typeface font = Typeface.createFromAsset(context.getAssets(), assetPath);
        try {
            // The map is copied so that put works on a mutable map and the current system map is
            // left as it was.
            Map<String, Typeface> fonts = new HashMap<>(
                    (Map<String, Typeface>) Typeface.class.getMethod("getSystemFontMap").invoke(null));
            fonts.put(family, font);
            Typeface.class.getMethod("setSystemFontMap", Map.class).invoke(null, fonts);
        } catch (ReflectiveOperationException e) {
            Log.e("FontUtils", "Cannot replace the " + family + " font", e);
        }
    }
}
