// Stand-in for the Play-services IAdvertisingIdService Binder interface.
package unnamed;

import android.os.IInterface;

public interface AdvertisingIdService extends IInterface {
}
