/*
 * Keeps a concurrent map from ThrowableKey to lists of throwables, tuned for about ten
 * concurrently writing threads, together with a reference queue for throwables.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableRegistry {
    public final ConcurrentHashMap<ThrowableKey, List<Throwable>> throwableMap
            = new ConcurrentHashMap<ThrowableKey, List<Throwable>>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<Throwable>();

}
