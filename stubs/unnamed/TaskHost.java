// Stand-in for the ads SDK's task host, whose owner tracks the live ad views.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class TaskHost {
    public static final class Owner {
        public final Set<AdView2> adTracker = new HashSet<>();
    }

    public final Owner owner = new Owner();
}
