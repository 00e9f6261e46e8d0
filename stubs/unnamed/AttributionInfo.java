// Stand-in for the Play-services ads IAttributionInfo Binder interface.
package unnamed;

import android.os.IInterface;

public interface AttributionInfo extends IInterface {
}
