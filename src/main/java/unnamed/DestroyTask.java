/*
 * Runnable that removes an ad view from the owner's tracker and then destroys it, so the tracker
 * no longer refers to the view when destroy runs.
 */
package unnamed;

public final class DestroyTask implements Runnable
{
    public final TaskHost host;
    public final AdView2 adView;

    public DestroyTask(TaskHost host, AdView2 adView)
    {
        this.host = host;
        this.adView = adView;
    }

    @Override
    public final void run()
    {
        host.owner.adTracker.remove(adView);
        adView.destroy();
    }
}
