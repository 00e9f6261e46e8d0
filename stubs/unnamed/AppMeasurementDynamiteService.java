// Stand-in for the Play-services IAppMeasurementDynamiteService Binder interface.
package unnamed;

import android.os.IInterface;

public interface AppMeasurementDynamiteService extends IInterface {
}
