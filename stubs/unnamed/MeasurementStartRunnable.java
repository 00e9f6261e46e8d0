// Stand-in for the Play-services ads measurement start task: registers the manager and initializes it.
package unnamed;

import android.content.Context;

public final class MeasurementStartRunnable implements Runnable {
    final MeasurementManager manager;
    final Context context;

    public MeasurementStartRunnable(MeasurementManager manager, Context context, String appId) {
        this.manager = manager;
        this.context = context;
    }

    /** The app id is not needed while no measurement module is loaded. */
    @Override
    public void run() {
        MeasurementManager.instance = manager;
        MeasurementManager.initialize(context, null);
    }
}
