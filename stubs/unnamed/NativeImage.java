// Stand-in for the Google Mobile Ads native ad image (NativeAd.Image implementation): holds its drawable.
package unnamed;

import android.graphics.drawable.Drawable;

public class NativeImage extends NativeAdImage.NativeAdImageEntry {
    public final Drawable drawable;

    public NativeImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
