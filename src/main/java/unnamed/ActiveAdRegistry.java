/*
 * Holds two lists of ad sessions, visible and hidden, in one shared instance; readers get
 * read-only views, though the fields themselves are public.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ActiveAdRegistry {
    /**
     * Not final, so it can be reassigned; VisibilityUpdateTask checks it for null before use.
     */
    public static ActiveAdRegistry INSTANCE = new ActiveAdRegistry();
    public final ArrayList<AdSession> visibleItems;
    public final ArrayList<AdSession> hiddenItems;

    public ActiveAdRegistry() {
        visibleItems = new ArrayList<>();
        hiddenItems = new ArrayList<>();
    }

    public Collection<AdSession> getVisibleItems() {
        // A live read-only view: later changes to the list show through it, but callers cannot add
        // or remove through it.
        return Collections.unmodifiableCollection(visibleItems);
    }

    public Collection<AdSession> getHiddenItems() {
        return Collections.unmodifiableCollection(hiddenItems);
    }

    public boolean hasHiddenItems() {
        return hiddenItems.size() > 0;
    }
}
