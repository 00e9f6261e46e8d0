/*
 * Draws a bitmap fitted and centred in the view, darkens everything outside a crop rectangle and
 * lets touches move or resize that rectangle. getCroppedBitmap maps the rectangle back to bitmap
 * pixels. The bitmap must be set before the first size change, which computes both rectangles.
 * onTouchEvent keeps the last touch position to turn drags into offsets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a photo fitted into the view with a crop rectangle over it: dragging a corner resizes the
 * rectangle, dragging inside it moves it; it stays on the photo.
 */
public class CropView extends View {

    /**
     * Bit flags: a corner is one horizontal and one vertical flag together, for example LEFT | TOP
     * = 3; MOVE stands alone.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    public Bitmap bitmap;
    /** Where the photo is drawn and the crop rectangle, both in view coordinates. */
    public final RectF image = new RectF();
    public final RectF crop = new RectF();
    private final Paint paint = new Paint();
    private final float touchSize;
    private int mode;
    private float lastX, lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp in pixels, for example 72 px at density 3; the crop's sides never shrink below
        // twice this.
        touchSize = 24 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Uniform fit scale. For example, a 2048x1536 bitmap in a 1080x1500 view gives min(0.527,
        // 0.977) = 0.527, which draws a 1080x810 image 345 px from the top.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float iw = bitmap.getWidth() * scale, ih = bitmap.getHeight() * scale;
        image.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
        crop.set(image);
        crop.inset(iw / 10, ih / 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, image, null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(image.left, image.top, image.right, crop.top, paint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, paint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(crop, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Left is tested before right and top before bottom, so a crop narrower than the touch
            // zone resizes its left or top side.
            int h = Math.abs(x - crop.left) < touchSize ? LEFT : Math.abs(x - crop.right) < touchSize ? RIGHT : 0;
            int v = Math.abs(y - crop.top) < touchSize ? TOP : Math.abs(y - crop.bottom) < touchSize ? BOTTOM : 0;
            // Only a corner resizes. A touch near one edge alone but inside the crop moves it, and
            // a touch outside does nothing.
            mode = h != 0 && v != 0 ? h | v : crop.contains(x, y) ? MOVE : 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float min = 2 * touchSize;
            if (mode == MOVE) {
                crop.offset(Math.max(image.left - crop.left, Math.min(x - lastX, image.right - crop.right)),
                        Math.max(image.top - crop.top, Math.min(y - lastY, image.bottom - crop.bottom)));
            }
            if ((mode & LEFT) != 0) crop.left = Math.max(image.left, Math.min(x, crop.right - min));
            if ((mode & RIGHT) != 0) crop.right = Math.min(image.right, Math.max(x, crop.left + min));
            if ((mode & TOP) != 0) crop.top = Math.max(image.top, Math.min(y, crop.bottom - min));
            if ((mode & BOTTOM) != 0) crop.bottom = Math.min(image.bottom, Math.max(y, crop.top + min));
            invalidate();
        }
        // Also updated on the down event, so the first move is measured from where the finger went
        // down.
        lastX = x;
        lastY = y;
        return true;
    }

    /** The part of the photo under the crop rectangle, in the photo's own pixels. */
    public Bitmap getCroppedBitmap() {
        // One scale serves both axes because the fit is uniform. For example, 1080/2048 ≈ 0.527
        // turns a crop 100 px in from the image edge into a left of 190.
        float scale = image.width() / bitmap.getWidth();
        int left = Math.round((crop.left - image.left) / scale);
        int top = Math.round((crop.top - image.top) / scale);
        // Clamped so rounding can't reach past the bitmap's right or bottom edge.
        int width = Math.min(Math.round(crop.width() / scale), bitmap.getWidth() - left);
        int height = Math.min(Math.round(crop.height() / scale), bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
