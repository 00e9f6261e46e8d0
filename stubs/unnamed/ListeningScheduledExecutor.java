// Stand-in for Guava's ListeningScheduledExecutorService type.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public interface ListeningScheduledExecutor extends ScheduledExecutorService {
}
