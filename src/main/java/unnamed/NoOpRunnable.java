/*
 * Does nothing when run; one shared instance serves wherever an empty task is needed.
 */
package unnamed;

public final class NoOpRunnable implements SafeRunnable {
    public static final SafeRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
