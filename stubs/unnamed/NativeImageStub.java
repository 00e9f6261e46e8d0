// Stand-in for the Play-services ads INativeAdImage.Stub: a local image binder and asInterface.
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class NativeImageStub extends Binder {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";
    public final Drawable drawable;

    public NativeImageStub(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is answered; the SDK stub also serves the image's other calls.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        reply.writeStrongBinder(new ObjectRefImpl<>(drawable));
        return true;
    }

    /** Reads the image's drawable (code 1) through the binder; only an in-process drawable unwraps. */
    public static NativeImage asInterface(IBinder binder) throws RemoteException {
        if (binder == null) {
            return null;
        }
        AdsBinderProxy proxy = new AdsBinderProxy(binder, DESCRIPTOR);
        // Unlike the SDK's asInterface, which only wraps the binder in a proxy, this makes the
        // call at once.
        ObjectRef ref = StringUtils.readObjectRef(proxy.transactForResult(1, proxy.obtainData()));
        Object value = ref instanceof ObjectRefImpl ? ((ObjectRefImpl<?>) ref).value : null;
        return new NativeImage(value instanceof Drawable ? (Drawable) value : null);
    }
}
