/*
 * Runnable that loads its fixed URL into the holder's web view, reading the webView field only
 * when run.
 */
package unnamed;

public final class LoadUrlTask implements Runnable
{
    public final WebHolder webHolder;
    public final String url;

    public LoadUrlTask(WebHolder holder, String url)
    {
        this.webHolder = holder;
        this.url = url;
    }

    @Override
    public final void run()
    {
        webHolder.webView.loadUrl(url);
    }
}
