// Stand-in for the Play-services ads IDynamiteMeasurementManager Binder interface.
package unnamed;

import android.os.IInterface;

public interface DynamiteMeasurementManager extends IInterface {
}
