// Stand-in for OMID's AsyncTaskQueue: runs its tasks one at a time, in order.
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayDeque;

public final class TaskQueue implements AsyncTaskBase.Listener {
    private final ArrayDeque<AsyncTaskBase> pending = new ArrayDeque<>();
    public AsyncTaskBase currentTask;

    public void submit(AsyncTaskBase task) {
        task.listener = this;
        pending.add(task);
        if (currentTask == null) {
            runNext();
        }
    }

    public void runNext() {
        currentTask = pending.poll();
        if (currentTask != null) {
            currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
