// Stand-in for OMID's bridge: calls omidBridge.setState in the session's WebView.
package unnamed;

import android.webkit.WebView;

public final class StateBridge {
    public static final StateBridge INSTANCE = new StateBridge();

    public void publishState(WebView view, String state) {
        if (view != null) {
            view.loadUrl("javascript: if(window.omidBridge!==undefined){omidBridge.setState(" + state + ")}");
        }
    }
}
