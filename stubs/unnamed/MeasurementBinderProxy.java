// Stand-in for the Play-services measurement Binder proxy base (same work as the ads one).
package unnamed;

import android.os.IBinder;

public class MeasurementBinderProxy extends AdsBinderProxy {
    public MeasurementBinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
