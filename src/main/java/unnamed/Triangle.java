package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.Arrays;
import java.util.List;

/**
 * A mesh triangle. It draws the photo's part under its source corners (x, y) onto its moved
 * corners (moveX, moveY) through its bitmap shader.
 */
public class Triangle {
    public Vertex vertexA, vertexB, vertexC;
    public Bitmap bitmap;
    public BitmapShader shader;
    public Paint paint;
    /** The source-to-moved matrix, made on the first draw and reused by later frames. */
    public Matrix cache;

    public Triangle(Bitmap bitmap, Vertex a, Vertex b, Vertex c) {
        vertexA = a;
        vertexB = b;
        vertexC = c;
        this.bitmap = bitmap;
        shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Without anti-aliasing neighbouring triangles meet without seams.
        paint.setAntiAlias(false);
        paint.setShader(shader);
    }

    /** Two triangles over the whole bitmap, sharing its four corners. */
    public static List<Triangle> createInitial(Bitmap bitmap) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // Shared corners are the same objects in both triangles, since has compares by identity.
        Vertex topLeft = new Vertex(0, 0), topRight = new Vertex(w, 0);
        Vertex bottomRight = new Vertex(w, h), bottomLeft = new Vertex(0, h);
        return Arrays.asList(new Triangle(bitmap, topLeft, topRight, bottomRight),
                new Triangle(bitmap, topLeft, bottomRight, bottomLeft));
    }

    /** Twice the signed area of p1 p2 p3; its sign tells on which side of p2-p3 p1 lies. */
    public double sign(Vertex p1, Vertex p2, Vertex p3) {
        return cross(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y);
    }

    static double cross(double x1, double y1, double x2, double y2, double x3, double y3) {
        // Twice the signed area: (0,0), (1,0), (0,1) gives 1, and the reversed winding gives -1.
        // It is 0 when the points are collinear.
        return (x1 - x3) * (y2 - y3) - (x2 - x3) * (y1 - y3);
    }

    public boolean hasEdge(Vertex a, Vertex b) {
        return has(a) && has(b);
    }

    boolean has(Vertex v) {
        // Compares identity, not coordinates, so two vertices at the same place are different
        // corners.
        return v == vertexA || v == vertexB || v == vertexC;
    }

    public Vertex oppositeVertex(Edge edge) {
        // Returns the corner that is neither end of the edge.
        if (vertexA != edge.start && vertexA != edge.end) {
            return vertexA;
        }
        return vertexB != edge.start && vertexB != edge.end ? vertexB : vertexC;
    }

    /** The angle at the corner facing the edge, in radians. */
    public double oppositeAngle(Edge edge) {
        Vertex o = oppositeVertex(edge);
        double ax = edge.start.x - o.x, ay = edge.start.y - o.y;
        double bx = edge.end.x - o.x, by = edge.end.y - o.y;
        // atan2 of the cross and dot products gives an angle in 0..π. A corner at (0,0) with ends
        // (1,0) and (0,1) gives π/2.
        return Math.atan2(Math.abs(ax * by - ay * bx), ax * bx + ay * by);
    }

    public Vertex circumcenter() {
        double ax = vertexA.x, ay = vertexA.y, bx = vertexB.x, by = vertexB.y, cx = vertexC.x, cy = vertexC.y;
        // d is twice the signed area. For collinear corners it is 0, and the double division then
        // gives Infinity or NaN.
        double d = 2 * (ax * (by - cy) + bx * (cy - ay) + cx * (ay - by));
        double a2 = ax * ax + ay * ay, b2 = bx * bx + by * by, c2 = cx * cx + cy * cy;
        // Corners (0,0), (2,0) and (0,2) give d = 8 and the centre (1,1).
        return new Vertex((float) ((a2 * (by - cy) + b2 * (cy - ay) + c2 * (ay - by)) / d),
                (float) ((a2 * (cx - bx) + b2 * (ax - cx) + c2 * (bx - ax)) / d));
    }

    /** Both the source and the moved triangle must have an area. */
    public boolean isDrawable() {
        // Triangles flattened at the source or after moving are not drawable. 1e-3 is in squared
        // photo pixels.
        return Math.abs(sign(vertexA, vertexB, vertexC)) > 1e-3 && Math.abs(cross(vertexA.moveX, vertexA.moveY,
                vertexB.moveX, vertexB.moveY, vertexC.moveX, vertexC.moveY)) > 1e-3;
    }

    public void draw(Canvas canvas, Bitmap.Config config) {
        // Made once and then refilled on every draw.
        if (cache == null) {
            cache = new Matrix();
        }
        // Three point pairs fix an affine map that takes the source triangle exactly onto the
        // moved one.
        if (vertexA.moved() || vertexB.moved() || vertexC.moved()) {
            cache.setPolyToPoly(new float[]{vertexA.x, vertexA.y, vertexB.x, vertexB.y, vertexC.x, vertexC.y}, 0,
                    new float[]{vertexA.moveX, vertexA.moveY, vertexB.moveX, vertexB.moveY, vertexC.moveX, vertexC.moveY}, 0, 3);
        } else {
            // setPolyToPoly gives a near-identity here, which the filter would blur by a shade.
            cache.reset();
        }
        // The shader samples the photo through this matrix, so the moved path is filled with the
        // source triangle's pixels.
        shader.setLocalMatrix(cache);
        Path path = new Path();
        path.moveTo(vertexA.moveX, vertexA.moveY);
        path.lineTo(vertexB.moveX, vertexB.moveY);
        path.lineTo(vertexC.moveX, vertexC.moveY);
        path.close();
        canvas.drawPath(path, paint);
    }
}
