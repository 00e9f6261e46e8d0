// Stand-in for the Play-services measurement Parcel helper.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class MeasurementParcels {
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
