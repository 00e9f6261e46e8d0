// Stand-in for the Play-services ObjectWrapper: a local Binder carrying an object within the process.
package unnamed;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectRefImpl<T> extends Binder implements ObjectRef {
    static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final T value;

    public ObjectRefImpl(T value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
