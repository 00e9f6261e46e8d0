// Stand-in for the ads SDK's holder of an ad WebView.
package unnamed;

import android.webkit.WebView;

public class WebHolder {
    public final WebView webView;

    public WebHolder(WebView webView) {
        this.webView = webView;
    }
}
