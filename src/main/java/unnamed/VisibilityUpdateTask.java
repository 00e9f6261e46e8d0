/*
 * Background task that publishes a visibility state for a set of ad sessions. doInBackground
 * compares the payload with the state cache and, only if it differs, stores it and returns it as a
 * string. handleResult then marks as visible each visible-list session whose ID is in the set and
 * whose last update is older than this task's timestamp, and publishes the string for its view.
 * Either way, it clears the queue's current task and starts the next one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class VisibilityUpdateTask extends PublishTask {

    public VisibilityUpdateTask(AsyncTaskBase.StateProvider provider, HashSet<String> sessionIds, JSONObject state, double timestamp) {
        super(provider, sessionIds, state, timestamp);
    }

    @Override
    public void handleResult(String state) {
        if (!TextUtils.isEmpty(state) && ActiveAdRegistry.INSTANCE != null) {
            Iterator<AdSession> it = ActiveAdRegistry.INSTANCE.getVisibleItems().iterator();
            while (it.hasNext()) {
                AdSession session = it.next();
                if (this.sessionIds.contains(session.sessionId)) {
                    // A session updated at or after this task's timestamp is skipped, so an older
                    // task cannot overwrite newer state; a timestamp of 5.0 against a
                    // lastUpdateTime of 5.0 leaves the session alone.
                    if (this.timestamp > session.stateTracker.lastUpdateTime) {
                        session.stateTracker.state = AdStateTracker.AdState.AD_STATE_VISIBLE;
                        StateBridge.INSTANCE.publishState(session.stateTracker.getView(), state);
                    }
                }
            }
        }
        AsyncTaskBase.Listener listener = this.listener;
        if (listener != null) {
            // The listener is cast to TaskQueue; currentTask is cleared before runNext, so the
            // next task can start even when the state was unchanged and null came back.
            TaskQueue queue = (TaskQueue) listener;
            queue.currentTask = null;
            queue.runNext();
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        String state = null;
        if (!JsonUtils.isEqual(this.payload, ((StateCache) this.stateProvider).lastState)) {
            ((StateCache) this.stateProvider).update(this.payload);
            state = this.payload.toString();
        }
        return state;
    }

    @Override
    public void onPostExecute(Object result) {
        handleResult((String) result);
    }
}
