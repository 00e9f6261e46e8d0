/*
 * Runs a queued call to the measurement service: it writes the package name, the interface name
 * and the callback binder into a parcel and sends transaction code 10 on the owner's current
 * service. If the task fails, onFailure delivers null to the callback instead.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelWriteTask extends MeasurementServiceClient.ServiceTask {
    public final BundleCallback callback;
    public final String interfaceName;
    public final String packageName;
    public final MeasurementServiceClient owner;

    public ParcelWriteTask(MeasurementServiceClient owner, String packageName, String interfaceName, BundleCallback callback) {
        owner.super(true);
        this.owner = owner;
        this.packageName = packageName;
        this.interfaceName = interfaceName;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is read when the task runs, not when it is built, so the task uses whatever
        // connection owner holds at that moment.
        AppMeasurementDynamiteService service = this.owner.service;
        MeasurementBinderProxy proxy = (AppMeasurementDynamiteServiceProxy) service;
        Parcel parcel = proxy.obtainData();
        parcel.writeString(this.packageName);
        parcel.writeString(this.interfaceName);
        MeasurementParcels.writeInterface(parcel, this.callback);
        proxy.transactNoResult(10, parcel);
    }

    @Override
    public final void onFailure() {
        this.callback.deliver(null);
    }
}
