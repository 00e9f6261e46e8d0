// Stand-in for Play-services string and Parcel helpers.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class StringUtils {
    public static String lastChars(String s, int count) {
        return s.substring(s.length() - count);
    }

    public static String joinWith(String first, String second) {
        return first + second;
    }

    /** Joins text, separator and value; sizeHint only sizes the buffer. */
    public static String replaceValue(String sizeHint, String text, String separator, String value) {
        return new StringBuilder(sizeHint.length() + text.length()).append(text).append(separator).append(value).toString();
    }

    /** Reads a wrapped-object binder from the reply and recycles the reply. */
    public static ObjectRef readObjectRef(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ObjectRefImpl.DESCRIPTOR);
        return local instanceof ObjectRef ? (ObjectRef) local : () -> binder;
    }
}
