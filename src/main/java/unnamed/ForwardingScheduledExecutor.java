/*
 * Wraps a ScheduledExecutorService so that each scheduled job also gives a listenable future.
 * One-shot jobs are wrapped in a ListenableFutureTask and repeating jobs in a RepeatingTask. The
 * delegate runs that wrapper, and the returned ScheduledListenableFuture pairs it with the
 * delegate's own ScheduledFuture. Unscheduled submissions go through the
 * ListeningExecutorDecorator base, which gets the same executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledExecutor extends ListeningExecutorDecorator implements ListeningScheduledExecutor, ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public ForwardingScheduledExecutor(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.delegate = scheduledExecutorService;
    }

    @Override
    public final ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // A Runnable has no result, so the task completes with null.
        ListenableFutureTask task = ListenableFutureTask.create(runnable, null);
        return new ScheduledListenableFuture(task, this.delegate.schedule(task, delay, timeUnit));
    }

    @Override
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit) {
        ListenableFutureTask task = ListenableFutureTask.create(callable);
        return new ScheduledListenableFuture(task, this.delegate.schedule(task, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // Periodic jobs use RepeatingTask rather than ListenableFutureTask, since a FutureTask
        // runs only once and then stays done.
        RepeatingTask repeatingTask = new RepeatingTask(runnable);
        return new ScheduledListenableFuture(repeatingTask, this.delegate.scheduleAtFixedRate(repeatingTask, initialDelay, period, timeUnit));
    }

    @Override
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        RepeatingTask repeatingTask = new RepeatingTask(runnable);
        return new ScheduledListenableFuture(repeatingTask, this.delegate.scheduleWithFixedDelay(repeatingTask, initialDelay, delay, timeUnit));
    }
}
