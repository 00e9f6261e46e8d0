/*
 * Keeps a triangle mesh over a bitmap and renders it into a new bitmap. Points are inserted one at
 * a time, and edge flips keep each shared edge outside the empty-circumcircle rule. The
 * constructor seeds the mesh from Triangle.createInitial. addPoint finds the triangle that holds
 * the point, splits it in three and calls legalizeEdge on each outer edge; legalizeEdge flips when
 * needed and recurses. removePoints rebuilds the whole mesh from the kept points. Each triangle
 * holds its own bitmap, shader and cache, which setBitmap and the flips reset.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bitmap triangulation.
 */
public class BitmapTriangulation {

    /**
     * Copy-on-write lists give each for-loop a snapshot, so changes made to a list during a loop
     * never throw ConcurrentModificationException.
     */
    public List<Vertex> vertices;
    public List<Triangle> triangles;
    public Bitmap img;

    public BitmapTriangulation(Bitmap bitmap) {
        vertices = new CopyOnWriteArrayList<>();
        triangles = new CopyOnWriteArrayList<>();
        img = bitmap;
        // vertices stays empty here; it records only points passed to addPoint.
        triangles.addAll(Triangle.createInitial(bitmap));
    }

    /**
     * Drops every triangle's cache so the cached data can be collected, then asks the VM for a
     * collection; System.gc is only a hint.
     */
    public void releaseTriangles() {
        for(Triangle kTriangle : triangles) {
            kTriangle.cache = null;
        }
        System.gc();
    }

    /**
     * Draws each drawable triangle onto a new bitmap the size of img, in list order, so a later
     * triangle paints over an earlier one where they overlap.
     */
    public Bitmap render(Bitmap.Config config) {
        Bitmap bitmapWarped = Bitmap.createBitmap(img.getWidth(), img.getHeight(), config);
        Canvas canvas = new Canvas(bitmapWarped);
        for(Triangle kTriangle : triangles) {
            if(kTriangle.isDrawable()){
                kTriangle.draw(canvas, config);
            }
        }
        return bitmapWarped;
    }

    /**
     * img is set first because triangles created later by addPoint or legalizeEdge are built from
     * img rather than from the per-triangle bitmap.
     */
    public void setBitmap(Bitmap bitmap){
        img = bitmap;
        for(Triangle triangle : triangles){
            triangle.cache = null;
            triangle.bitmap = bitmap;
            triangle.shader = new BitmapShader(triangle.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            triangle.paint.setShader(triangle.shader);
        }
    }

    /**
     * Removes the given points by rebuilding: the mesh is cleared and reseeded from createInitial,
     * then every kept point is re-inserted in its old order. For example, with vertices [p, q, r],
     * removing [q] keeps [p, r], so addPoint(p) then addPoint(r) restore vertices as [p, r].
     */
    public void removePoints(List<Vertex> points){
        vertices.removeAll(points);
        // The copy must be taken before vertices.clear, because addPoint appends each point back
        // into vertices.
        List<Vertex> kept = new CopyOnWriteArrayList<>(vertices);
        triangles.clear();
        vertices.clear();
        triangles.addAll(Triangle.createInitial(img));
        for(Vertex kPoint : kept){
            addPoint(kPoint);
        }
    }

    /**
     * The point is recorded in vertices even when no triangle holds it; in that case the mesh is
     * left unchanged. The first matching triangle wins.
     */
    public void addPoint(Vertex point) {
        vertices.add(point);
        Triangle containingTriangle = null;
        for(Triangle kTriangle : triangles) {
            // Equal results for all three sides accept either winding. A point on an edge gives
            // sign 0, which counts as not negative, so it is accepted only where the other two
            // signs are also not negative.
            boolean s1 = (kTriangle.sign(point, kTriangle.vertexA, kTriangle.vertexB) < 0.0f);
            boolean s2 = (kTriangle.sign(point, kTriangle.vertexB, kTriangle.vertexC) < 0.0f);
            boolean s3 = (kTriangle.sign(point, kTriangle.vertexC, kTriangle.vertexA) < 0.0f);
            if(s1==s2 && s2==s3){
                containingTriangle = kTriangle;
                break;
            }
        }
        if (containingTriangle == null){
            return;
        }
        // Splits the containing triangle into three that meet at the new point; each keeps one old
        // edge, which is then checked against its neighbour.
        Triangle t1 = new Triangle(img, containingTriangle.vertexA, containingTriangle.vertexB, point);
        Triangle t2 = new Triangle(img, containingTriangle.vertexB, containingTriangle.vertexC, point);
        Triangle t3 = new Triangle(img, containingTriangle.vertexC, containingTriangle.vertexA, point);
        triangles.add(t1);
        triangles.add(t2);
        triangles.add(t3);
        triangles.remove(containingTriangle);
        // now we have the triangles meeting at the given vertex.
        // let's legalize them.
        legalizeEdge(point, t1, new Edge(containingTriangle.vertexA, containingTriangle.vertexB));
        legalizeEdge(point, t2, new Edge(containingTriangle.vertexB, containingTriangle.vertexC));
        legalizeEdge(point, t3, new Edge(containingTriangle.vertexC, containingTriangle.vertexA));
    }

    /**
     * Looks for another triangle that shares lineSegment. If none does, nothing can be flipped and
     * the method returns.
     */
    public final void legalizeEdge(Vertex point, Triangle triangle, Edge lineSegment){
        // fetch the triangle adjacent to the given one.
        Triangle adjacentT = null;
        for(Triangle t : triangles) {
            if (!t.equals(triangle) && t.hasEdge(lineSegment.start, lineSegment.end)) {
                adjacentT = t;
                break;
            }
        }
        if (adjacentT == null){
            return;
        }
        Vertex oppositeVertex = adjacentT.oppositeVertex(lineSegment);
        // flip the shared edge if the opposite vertex lies inside the circumcircle
        // or the two opposite angles sum to more than pi.
        double angle = triangle.oppositeAngle(lineSegment);
        double adjacentAngle = adjacentT.oppositeAngle(lineSegment);
        double angleSum = angle + adjacentAngle;
        // The circle is triangle's circumcircle, with its radius taken as the distance from
        // vertexA to the circumcenter. The edge is kept only when the opposite vertex is outside
        // that circle and the two angles facing the edge sum to at most pi. For example, angles of
        // 100 and 90 degrees sum past pi, so the edge flips.
        if(!(oppositeVertex.isInsideCircle(triangle.circumcenter(), triangle.vertexA.distanceTo(triangle.circumcenter())) || angleSum > Math.PI)){
            return;
        }
        List<Triangle> surroundingTriangles = new CopyOnWriteArrayList<>();
        // Both triangles leave the mesh and lose their caches before their two replacements are
        // built.
        triangles.remove(adjacentT);
        triangles.remove(triangle);
        adjacentT.cache = null;
        triangle.cache = null;
        Edge rebuildLine = null;
        // Finds again which edge of triangle is shared with adjacentT, checking the three edges in
        // order AB, BC, CA.
        if (adjacentT.hasEdge(triangle.vertexA, triangle.vertexB)) {
            rebuildLine = new Edge(triangle.vertexA, triangle.vertexB);
        } else if (adjacentT.hasEdge(triangle.vertexB, triangle.vertexC)) {
            rebuildLine = new Edge(triangle.vertexB, triangle.vertexC);
        } else if (adjacentT.hasEdge(triangle.vertexC, triangle.vertexA)) {
            rebuildLine = new Edge(triangle.vertexC, triangle.vertexA);
        }
        // opposing and commonVertex are the two vertices off the shared edge. The new triangles
        // join them, which swaps the shared edge for that diagonal. For example, triangles (P,B,C)
        // and (B,C,Q) become (Q,B,P) and (Q,C,P).
        Vertex opposing = adjacentT.oppositeVertex(rebuildLine);
        Vertex commonVertex = triangle.oppositeVertex(rebuildLine);
        Triangle newT1 = new Triangle(img, opposing, rebuildLine.start, commonVertex);
        Triangle newT2 = new Triangle(img, opposing, rebuildLine.end, commonVertex);
        triangles.add(newT1);
        triangles.add(newT2);
        surroundingTriangles.add(newT1);
        surroundingTriangles.add(newT2);
        // The new diagonal runs from point to oppositeVertex. In each new triangle, the vertex off
        // that diagonal gives the far edge to check next, and the recursion stops where a check
        // returns early.
        Edge rebuiltLineCenter = new Edge(point, oppositeVertex);
        Vertex samePointPrime1 = surroundingTriangles.get(0).oppositeVertex(rebuiltLineCenter);
        Vertex samePointPrime2 = surroundingTriangles.get(1).oppositeVertex(rebuiltLineCenter);
        legalizeEdge(point, surroundingTriangles.get(0), new Edge(samePointPrime1, oppositeVertex));
        legalizeEdge(point, surroundingTriangles.get(1), new Edge(oppositeVertex, samePointPrime2));
    }

}
