// Stand-in for OMID's AbstractAsyncTask with a state to publish to a set of ad sessions.
package unnamed;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public abstract class PublishTask extends AsyncTaskBase {
    public final Set<String> sessionIds;
    public final JSONObject payload;
    public final double timestamp;

    public PublishTask(AsyncTaskBase.StateProvider provider, HashSet<String> sessionIds, JSONObject payload, double timestamp) {
        this.stateProvider = provider;
        this.sessionIds = sessionIds;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
