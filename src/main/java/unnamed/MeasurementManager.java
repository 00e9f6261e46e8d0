/*
 * Starts measurement at most once per manager on a background thread, and separately registers a
 * listener with a remote measurement manager loaded at run time. initialize sends the context and
 * the listener in one binder transaction that reads no result. It logs, rather than throws, a
 * failure to load or call the remote side.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MeasurementManager {
    public static MeasurementManager instance;
    public AtomicBoolean started = new AtomicBoolean(false);

    public final Thread start(Context context, String appId) {
        // Only one compareAndSet from false to true can succeed. If two threads call at once, one
        // gets the thread and the other gets null. The flag is never reset, so a later call also
        // returns null.
        if (!this.started.compareAndSet(false, true)) {
            return null;
        }
        Thread thread = new Thread(new MeasurementStartRunnable(this, context, appId));
        thread.start();
        return thread;
    }

    public static void initialize(Context context, MeasurementEventListener listener) {
        try {
            DynamiteMeasurementManager manager = Preconditions.getRemoteInterface(context, "com.google.android.gms.ads.measurement.DynamiteMeasurementManager", DynamiteMeasurementManagerStub::asInterface);
            ObjectRefImpl contextRef = new ObjectRefImpl<>(context);
            MeasurementListenerBinder listenerBinder = new MeasurementListenerBinder(listener);
            AdsBinderProxy proxy = (DynamiteMeasurementManagerProxy) manager;
            Parcel parcel = proxy.obtainData();
            AdsParcelHelper.writeInterface(parcel, contextRef);
            AdsParcelHelper.writeInterface(parcel, listenerBinder);
            proxy.transactNoResult(2, parcel);
        } catch (RemoteCreatorException | NullPointerException | RemoteException e) {
            Preconditions.logError("#007 Could not call remote method.", e);
        }
    }
}
