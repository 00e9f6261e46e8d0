// Stand-in for the Play-services ads IDynamiteMeasurementManager.Stub: asInterface only.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class DynamiteMeasurementManagerStub {
    static final String DESCRIPTOR = "com.google.android.gms.ads.measurement.IDynamiteMeasurementManager";

    public static DynamiteMeasurementManager asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof DynamiteMeasurementManager ? (DynamiteMeasurementManager) local : new DynamiteMeasurementManagerProxy(binder);
    }
}
