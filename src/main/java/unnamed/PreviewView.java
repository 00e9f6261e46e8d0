/*
 * Draws the editor preview and turns touches into edits of the editor's project. Touch points go
 * through the inverse of imageMatrix into photo pixels. The drag field holds the gesture's start
 * point, and in one mode the moving arrow tip. New items go into both project.items and the
 * editor's triangulation. Each finished gesture stores the preview mask in the project and saves
 * it through the editor's ProjectStore. While the timeline plays, drawing shows only the played
 * frame and touches are ignored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obretec.photoinmotion.movepic.activities.EditActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo (or the playing frame) fitted into the view, the mask and the items, and turns
 * touches into the current tool's work (MaskToolController.mode) in photo pixels.
 */
public class PreviewView extends View {
    public EditActivity editor;
    public Bitmap photo;
    /** Photo pixels to view pixels. */
    public final Matrix imageMatrix = new Matrix();
    final Matrix inverse = new Matrix();
    final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** The arrow being dragged, or where a drag started. */
    TimelineItem drag;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhoto(Bitmap bitmap) {
        photo = bitmap;
        // Refits with the current view size; photo must be non-null before the view is first
        // sized, since onSizeChanged reads its size.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // CENTER keeps the aspect ratio: a 4000x3000 photo in a 1000x1000 view scales by 0.25 and
        // is shifted down (1000-750)/2 = 125 pixels.
        imageMatrix.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        imageMatrix.invert(inverse);
    }

    /** View pixels per photo pixel, zoom included. */
    float scale() {
        // mapRadius(1) gives the fit scale, and the view's own scaleX multiplies in any zoom
        // applied to this view.
        return imageMatrix.mapRadius(1) * getScaleX();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        TimelineManager timeline = editor.timelineManager;
        canvas.concat(imageMatrix);
        canvas.drawBitmap(timeline.frame != null ? timeline.frame : photo, 0, 0, null);
        if (timeline.playing) {
            return;
        }
        Bitmap mask = MaskToolController.getPreviewBitmap();
        if (mask != null) {
            maskPaint.setAlpha(MaskToolController.getAlpha());
            canvas.drawBitmap(mask, 0, 0, maskPaint);
        }
        // Keeps lines about 3 screen pixels wide whatever the scale: at 0.25 the width is 12 photo
        // pixels, and it never drops below 1.
        final int width = Math.max(1, Math.round(3 / scale()));
        timeline.visitItems(new TimelineManager.ItemVisitor() {
            @Override
            public void visit(TimelineItem item) {
                item.draw(canvas, 255, width);
                item.drawOutline(canvas, 255, width);
            }
        });
        if (drag != null && editor.toolController.mode == 1) {
            drag.draw(canvas, 255, width);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        MaskToolController tools = editor.toolController;
        int action = e.getActionMasked(), mode = tools.mode;
        if (editor.timelineManager.playing || mode == 0) {
            return false;
        }
        // Touch coordinates are in view pixels; the inverse matrix brings them into photo pixels,
        // the space items and the mask use.
        float[] p = {e.getX(), e.getY()};
        inverse.mapPoints(p);
        float x = p[0], y = p[1];
        if (action == MotionEvent.ACTION_DOWN) {
            // Each gesture starts a fresh drag at the down point; events arriving with no drag are
            // refused below.
            drag = new TimelineItem(x, y, x, y);
        }
        if (drag == null) {
            return false;
        }
        if (mode == 3) {
            tools.eraseCircle(x, y, scale());
        } else if (mode == 6) {
            tools.makeEraseMask(x, y, scale());
        } else if (mode == 1) {
            drag.endX = x;
            drag.endY = y;
            // A tap that does not move adds nothing in this mode.
            if (action == MotionEvent.ACTION_UP && (x != drag.x || y != drag.y)) {
                add(drag);
            }
        } else if (mode == 5) {
            // Lays arrows sequenceSize (view pixels) long, end to start, along the finger's path.
            float length = tools.sequenceSize / scale();
            // With sequenceSize 30 at scale 0.5 the length is 60 photo pixels: a finger 150 away
            // adds two arrows and leaves drag 120 along, waiting for 30 more.
            for (double d; (d = Math.hypot(x - drag.x, y - drag.y)) >= length; ) {
                float endX = drag.x + (float) ((x - drag.x) * length / d), endY = drag.y + (float) ((y - drag.y) * length / d);
                add(new TimelineItem(drag.x, drag.y, endX, endY));
                drag = new TimelineItem(endX, endY, endX, endY);
            }
        } else if (mode == 2 && action == MotionEvent.ACTION_UP) {
            add(drag);
        } else if (mode == 4 && action == MotionEvent.ACTION_UP) {
            tools.selectRange(drag, new TimelineItem(x, y, x, y));
            tools.setDeleteVisible(!editor.timelineManager.getItems().isEmpty());
        }
        // Every finished gesture, in any drawing mode, writes the whole project, so mask changes
        // and new items are kept.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            drag = null;
            editor.project.mask = MaskToolController.getPreviewBitmap();
            editor.projectStore.save(editor.project);
        }
        invalidate();
        return true;
    }

    void add(TimelineItem item) {
        editor.project.items.add(item);
        editor.triangulation.addPoint(item);
    }

    /** Takes the items' points out of the mesh (the store has already dropped them). */
    public void removeItems(List<TimelineItem> items, boolean redraw) {
        editor.triangulation.removePoints(new ArrayList<Vertex>(items));
        if (redraw) {
            invalidate();
        }
    }
}
