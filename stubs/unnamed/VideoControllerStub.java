// Stand-in for the Play-services ads IVideoController.Stub: asInterface only.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class VideoControllerStub {
    public static VideoControllerBinder asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        // The interface has no calls of its own, so the proxy is just the binder.
        return local instanceof VideoControllerBinder ? (VideoControllerBinder) local : () -> binder;
    }
}
