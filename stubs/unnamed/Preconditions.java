// Stand-in for Play-services Preconditions, ads logging and the remote-creator lookup of dynamite modules.
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

public final class Preconditions {
    public interface BinderConverter<T> {
        T convert(IBinder binder);
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /** Instantiates className from the Play-services package and converts its binder. */
    public static <T> T getRemoteInterface(Context context, String className, BinderConverter<T> converter) throws RemoteCreatorException {
        try {
            // Each call loads and instantiates the class anew, where the SDK's remote creator
            // keeps its first instance.
            Context module = context.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            return converter.convert((IBinder) module.getClassLoader().loadClass(className).newInstance());
        } catch (Exception e) {
            throw new RemoteCreatorException("Could not get remote context.", e);
        }
    }
}
