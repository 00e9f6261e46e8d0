// Stand-in for OMID's AbstractAsyncTask: background work whose result goes to handleResult.
package unnamed;

import android.os.AsyncTask;

public abstract class AsyncTaskBase extends AsyncTask<Object, Void, Object> {
    public interface StateProvider {
    }

    public interface Listener {
    }

    public Listener listener;
    public StateProvider stateProvider;

    public abstract void handleResult(String result);
}
