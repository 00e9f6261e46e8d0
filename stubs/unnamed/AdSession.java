// Stand-in for OMID's AdSession: its id and state tracker.
package unnamed;

public class AdSession {
    public final String sessionId;
    public final AdStateTracker stateTracker;

    public AdSession(String sessionId, AdStateTracker stateTracker) {
        this.sessionId = sessionId;
        this.stateTracker = stateTracker;
    }
}
