// Stand-in for the Play-services IAppMeasurementDynamiteService proxy.
package unnamed;

import android.os.IBinder;

public class AppMeasurementDynamiteServiceProxy extends MeasurementBinderProxy implements AppMeasurementDynamiteService {
    public AppMeasurementDynamiteServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }
}
