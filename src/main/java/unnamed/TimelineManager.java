package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the loop: t runs from 0 to 1 over speed ms, each point sits at t along its arrow, and each
 * frame is the photo warped over the mesh. The selection is the items marked selected.
 */
public class TimelineManager {
    /**
     * Static so getPreviewWidth and getPreviewHeight can reach it. It must be set before they are
     * called.
     */
    public static TimelineManager instance;
    public int speed = 10000;
    public boolean playing;
    /** The last frame played; null while not playing. */
    public Bitmap frame;
    /** Redrawn after each frame. */
    public View view;
    final Bitmap photo;
    final List<TimelineItem> items;
    final BitmapTriangulation mesh;
    final Handler handler = new Handler(Looper.getMainLooper());
    long start;

    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Elapsed time mod speed gives t in [0, 1). With speed 10000, 25000 ms after start
            // gives 0.5.
            frame = renderFrame((SystemClock.uptimeMillis() - start) % speed / (float) speed);
            view.invalidate();
            // About 25 frames a second. The next tick is posted after this frame renders, so slow
            // frames stretch the interval.
            handler.postDelayed(this, 40);
        }
    };

    public interface ItemVisitor {
        void visit(TimelineItem item);
    }

    public TimelineManager(Bitmap photo, List<TimelineItem> items, BitmapTriangulation mesh) {
        this.photo = photo;
        this.items = items;
        this.mesh = mesh;
    }

    public static int getPreviewWidth() {
        return instance.photo.getWidth();
    }

    public static int getPreviewHeight() {
        return instance.photo.getHeight();
    }

    public void visitItems(ItemVisitor visitor) {
        for (TimelineItem item : items) {
            visitor.visit(item);
        }
    }

    public List<TimelineItem> getItems() {
        // Returns only the selected items, as a new list.
        List<TimelineItem> selected = new ArrayList<>();
        for (TimelineItem item : items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void setItems(List<TimelineItem> selection) {
        for (TimelineItem item : items) {
            // Marks exactly the items found in selection and clears all the others.
            item.selected = selection.contains(item);
        }
    }

    public void startPlayback() {
        playing = true;
        start = SystemClock.uptimeMillis();
        // Removing first keeps a repeated start from running two chains of ticks.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pausePlayback() {
        playing = false;
        handler.removeCallbacks(tick);
        // With frame cleared, the preview draws the photo again.
        frame = null;
    }

    /** The photo with every point at t along its arrow; masked pixels stay as in the photo. */
    public Bitmap renderFrame(float t) {
        // Every point is moved before the mesh renders, since triangles draw at moveX, moveY.
        for (TimelineItem item : items) {
            item.moveTo(t);
        }
        // A fresh mutable copy each frame, so the photo itself is never drawn on.
        Bitmap out = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(mesh.render(Bitmap.Config.ARGB_8888), 0, 0, null);
        Bitmap mask = MaskToolController.getPreviewBitmap();
        if (mask != null) {
            // SRC_IN keeps the photo only where the mask has alpha. Drawn over the warped frame,
            // this holds the masked parts still.
            Bitmap still = mask.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            new Canvas(still).drawBitmap(photo, 0, 0, paint);
            canvas.drawBitmap(still, 0, 0, null);
        }
        return out;
    }
}
