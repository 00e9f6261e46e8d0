package unnamed;

/**
 * A mesh point: x, y is where it sits on the photo; moveX, moveY is where the current frame draws
 * it (the same place unless a TimelineItem moves it).
 */
public class Vertex {
    public float x, y, moveX, moveY;

    public Vertex(float x, float y) {
        // Starts unmoved, with moveX and moveY equal to x and y.
        this.x = moveX = x;
        this.y = moveY = y;
    }

    public boolean moved() {
        return moveX != x || moveY != y;
    }

    public double distanceTo(Vertex other) {
        return Math.hypot(x - other.x, y - other.y);
    }

    public boolean isInsideCircle(Vertex center, double radius) {
        // Strictly inside, so a point on the circle does not count.
        return distanceTo(center) < radius;
    }
}
