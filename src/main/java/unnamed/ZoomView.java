package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the preview. While zoom is on (the zoom tool) it takes the touches: one finger pans the
 * preview, two fingers zoom it (1 to 5 times); otherwise touches go to the preview.
 */
public class ZoomView extends FrameLayout {
    public boolean zoomEnabled;
    public float zoom = 1;
    float lastX, lastY;
    final ScaleGestureDetector detector;

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Zoom is clamped to 1..5. Zoom 4 times a factor of 1.5 gives 5.
                float z = Math.max(1, Math.min(5, zoom * d.getScaleFactor()));
                View child = getChildAt(0);
                // Keeps the photo point under the fingers' focus where it is.
                child.setTranslationX(d.getFocusX() - (d.getFocusX() - child.getTranslationX()) * z / zoom);
                child.setTranslationY(d.getFocusY() - (d.getFocusY() - child.getTranslationY()) * z / zoom);
                child.setScaleX(z);
                child.setScaleY(z);
                zoom = z;
                return true;
            }
        });
    }

    public void setZoomAtivado(boolean enabled) {
        zoomEnabled = enabled;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A pivot at the top-left makes a child point land at translation + point * zoom, which
        // onScale relies on.
        child.setPivotX(0);
        child.setPivotY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Intercepting from the down event on means the preview gets no touches while zoom is on.
        return zoomEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!zoomEnabled) {
            return false;
        }
        // The detector sees every event so it can follow both fingers.
        detector.onTouchEvent(e);
        View child = getChildAt(0);
        // Only one-finger moves pan; during a pinch onScale moves the child.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1) {
            child.setTranslationX(child.getTranslationX() + e.getX() - lastX);
            child.setTranslationY(child.getTranslationY() + e.getY() - lastY);
        }
        // When the first finger lifts, the second one goes on panning from where it is.
        int i = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
        // Updated on every event, down included, so the first move pans from where the finger
        // landed.
        lastX = e.getX(i);
        lastY = e.getY(i);
        return true;
    }
}
