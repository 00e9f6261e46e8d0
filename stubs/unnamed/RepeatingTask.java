// Stand-in for Guava's NeverSuccessfulListenableFutureTask: runs on every period until cancelled or failed.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.FutureTask;

public final class RepeatingTask extends FutureTask<Void> implements ObservableFuture<Void> {
    public RepeatingTask(Runnable runnable) {
        super(runnable, null);
    }

    @Override
    public void run() {
        // A failed or cancelled run throws, which stops the executor's repetition.
        if (!runAndReset()) {
            throw new CancellationException();
        }
    }
}
