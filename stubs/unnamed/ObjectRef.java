// Stand-in for the Play-services IObjectWrapper Binder interface.
package unnamed;

import android.os.IInterface;

public interface ObjectRef extends IInterface {
}
