// Stand-in for OMID's AdSessionStatePublisher: the session's WebView, state and last update time.
package unnamed;

import android.webkit.WebView;

public class AdStateTracker {
    public enum AdState {
        AD_STATE_VISIBLE
    }

    private final WebView view;
    public AdState state;
    public double lastUpdateTime;

    public AdStateTracker(WebView view) {
        this.view = view;
    }

    public WebView getView() {
        return view;
    }
}
