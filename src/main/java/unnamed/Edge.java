/*
 * Joins two Vertex objects, start then end, fixed when built.
 */
package unnamed;

public class Edge {
    public final Vertex start, end;

    public Edge(Vertex start, Vertex end) {
        this.start = start;
        this.end = end;
    }
}
