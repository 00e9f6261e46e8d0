// Stand-in for the ads SDK's internal ad view.
package unnamed;

public interface AdView2 {
    void destroy();
}
