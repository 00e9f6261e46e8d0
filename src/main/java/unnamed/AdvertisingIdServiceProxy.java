/*
 * Wraps a remote binder as the advertising ID service, handing the interface descriptor to the
 * base proxy.
 */
package unnamed;

import android.os.IBinder;

public final class AdvertisingIdServiceProxy extends IdentifierBinderProxy implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
