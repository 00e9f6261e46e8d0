// Stand-in for the Play-services measurement service client and its queued service tasks.
package unnamed;

import android.os.RemoteException;

public class MeasurementServiceClient {
    public AppMeasurementDynamiteService service;

    public abstract class ServiceTask implements Runnable {
        final boolean logFailure;

        protected ServiceTask(boolean logFailure) {
            this.logFailure = logFailure;
        }

        abstract void execute() throws RemoteException;

        void onFailure() {
        }

        @Override
        public void run() {
            try {
                execute();
            } catch (Exception e) {
                if (logFailure) {
                    Preconditions.logError("Measurement service call failed", e);
                }
                onFailure();
            }
        }
    }
}
