// Stand-in for the Play-services advertising-id Binder proxy base (same work as the ads one).
package unnamed;

import android.os.IBinder;

public class IdentifierBinderProxy extends AdsBinderProxy {
    public IdentifierBinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
