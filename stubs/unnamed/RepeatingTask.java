// Stand-in for Guava's NeverSuccessfulListenableFutureTask: runs on every period until cancelled or failed.
package unnamed;

import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class RepeatingTask extends FutureTask<Void> implements ListenableFuture<Void> {
    private final ExecutionList listeners = new ExecutionList();

    public RepeatingTask(Runnable runnable) {
        super(runnable, null);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        listeners.add(listener, executor);
    }

    @Override
    protected void done() {
        listeners.execute();
    }

    @Override
    public void run() {
        // A failed or cancelled run throws, which stops the executor's repetition.
        if (!runAndReset()) {
            throw new CancellationException();
        }
    }
}
