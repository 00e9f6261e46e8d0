// Stand-in for the Play-services ads IAttributionInfo.Stub: asInterface only.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AttributionInfoStub {
    public static AttributionInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        // The interface has no calls of its own, so the proxy is just the binder.
        return local instanceof AttributionInfo ? (AttributionInfo) local : () -> binder;
    }
}
