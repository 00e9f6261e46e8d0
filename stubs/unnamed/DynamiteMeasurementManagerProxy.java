// Stand-in for the Play-services ads IDynamiteMeasurementManager proxy.
package unnamed;

import android.os.IBinder;

public class DynamiteMeasurementManagerProxy extends AdsBinderProxy implements DynamiteMeasurementManager {
    public DynamiteMeasurementManagerProxy(IBinder remote) {
        super(remote, DynamiteMeasurementManagerStub.DESCRIPTOR);
    }
}
