// Stand-in for Guava's ListenableFuture type.
package unnamed;

import java.util.concurrent.Future;

public interface ObservableFuture<V> extends Future<V> {
}
