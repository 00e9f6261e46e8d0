package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A point of the photo with the end of its arrow; playback moves the point along the arrow. An
 * anchor's arrow ends where it starts, so it stays.
 */
public class TimelineItem extends Vertex {
    public float endX, endY;
    public boolean selected;

    public TimelineItem(float x, float y, float endX, float endY) {
        super(x, y);
        this.endX = endX;
        this.endY = endY;
    }

    /** Puts the point at t (0..1) along its arrow. */
    public void moveTo(float t) {
        // t 0 leaves the point at x, y and t 1 puts it at the arrow's end. With x 10, endX 30 and
        // t 0.5, moveX is 20.
        moveX = x + t * (endX - x);
        moveY = y + t * (endY - y);
    }

    public boolean isNear(TimelineItem other, double distance) {
        // Compares start points only, so arrow ends do not count. A distance equal to the limit
        // counts as near.
        return distanceTo(other) <= distance;
    }

    /** The arrow (an anchor: a dot); green, anchors yellow, selected ones blue. */
    public void draw(Canvas c, int alpha, int width) {
        // The selection colour wins over the anchor colour.
        Paint p = paint(selected ? Color.BLUE : x == endX && y == endY ? Color.YELLOW : Color.GREEN, alpha, width);
        if (x == endX && y == endY) {
            p.setStyle(Paint.Style.FILL);
            // The dot has radius 2*width+1, so drawOutline's ring at 2*width+2 sits just outside
            // it.
            c.drawCircle(x, y, 2 * width + 1, p);
            return;
        }
        c.drawLine(x, y, endX, endY, p);
        // The two head strokes turn 2.6 rad (about 149°) each way from the arrow's direction, so
        // they point back along it. Each is 3+3*width long.
        double angle = Math.atan2(endY - y, endX - x), head = 3 + 3 * width;
        for (double side : new double[]{-2.6, 2.6}) {
            c.drawLine(endX, endY, (float) (endX + head * Math.cos(angle + side)), (float) (endY + head * Math.sin(angle + side)), p);
        }
    }

    /** A white ring around the point. */
    public void drawOutline(Canvas c, int alpha, int width) {
        c.drawCircle(x, y, 2 * width + 2, paint(Color.WHITE, alpha, width));
    }

    static Paint paint(int color, int alpha, int width) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);
        p.setAlpha(alpha);
        p.setStrokeWidth(width);
        return p;
    }
}
