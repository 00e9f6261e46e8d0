// Stand-in for the Play-services ads IVideoController Binder interface.
package unnamed;

import android.os.IInterface;

public interface VideoControllerBinder extends IInterface {
}
