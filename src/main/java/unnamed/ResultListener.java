/*
 * Binder callback that receives one string result; a call can fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultListener extends IInterface {
    void onResult(String result) throws RemoteException;
}
