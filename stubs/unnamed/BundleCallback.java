// Stand-in for the Play-services measurement IBundleReceiver callback.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void deliver(Bundle result);
}
