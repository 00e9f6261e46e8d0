// Stand-in for OMID's state cache: the last state published.
package unnamed;

import org.json.JSONObject;

public final class StateCache implements AsyncTaskBase.StateProvider {
    public JSONObject lastState;

    public void update(JSONObject state) {
        lastState = state;
    }
}
