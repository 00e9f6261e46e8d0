// Stand-in for the Play-services Binder stub base: a local Binder registered under its descriptor.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class MeasurementBinderStub extends Binder implements IInterface {
    protected MeasurementBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
