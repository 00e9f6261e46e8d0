// Stand-in for the Play-services ads measurement listener Binder: carries the listener to the service.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class MeasurementListenerBinder extends Binder implements IInterface {
    public final MeasurementEventListener listener;

    public MeasurementListenerBinder(MeasurementEventListener listener) {
        this.listener = listener;
        attachInterface(this, "com.google.android.gms.ads.measurement.IMeasurementEventListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
