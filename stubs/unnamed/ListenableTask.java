// Stand-in for Guava's TrustedListenableFutureTask: a one-shot task that is its own future.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class ListenableTask<V> extends FutureTask<V> implements ObservableFuture<V> {
    private ListenableTask(Callable<V> callable) {
        super(callable);
    }

    private ListenableTask(Runnable runnable, V result) {
        super(runnable, result);
    }

    public static <V> ListenableTask<V> create(Runnable runnable, V result) {
        return new ListenableTask<>(runnable, result);
    }

    public static <V> ListenableTask<V> create(Callable<V> callable) {
        return new ListenableTask<>(callable);
    }
}
