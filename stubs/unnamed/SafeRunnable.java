// Stand-in for the Play-services ads runnable type.
package unnamed;

public interface SafeRunnable {
    void run();
}
