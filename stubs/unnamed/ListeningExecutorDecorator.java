// Stand-in for Guava's MoreExecutors.ListeningDecorator: an ExecutorService that forwards to a delegate.
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Unlike Guava's decorator, submit here returns plain Futures from AbstractExecutorService, not
 * ListenableFutures.
 */
public class ListeningExecutorDecorator extends AbstractExecutorService {
    private final ExecutorService target;

    public ListeningExecutorDecorator(ExecutorService target) {
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        target.execute(command);
    }

    @Override
    public final void shutdown() {
        target.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return target.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return target.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return target.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return target.awaitTermination(timeout, unit);
    }
}
