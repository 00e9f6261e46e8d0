/*
 * Turns a binder into the measurement service interface. A null binder gives null. A binder
 * holding a local object of that interface in this process returns that object directly. Any other
 * binder is wrapped in a proxy that sends calls across processes.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppMeasurementDynamiteServiceStub extends MeasurementBinderStub implements AppMeasurementDynamiteService {
    public static AppMeasurementDynamiteService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match the one given in the constructor, or the local lookup fails.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        if (localInterface instanceof AppMeasurementDynamiteService) {
            return (AppMeasurementDynamiteService) localInterface;
        }
        return new AppMeasurementDynamiteServiceProxy(iBinder);
    }

    protected AppMeasurementDynamiteServiceStub() {
        // Registers itself under its descriptor, so asInterface finds it in this process.
        super("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }
}
