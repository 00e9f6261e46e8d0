// Stand-in for the throwable-extension weak key type of Guava-like internals (a type only).
package unnamed;

public final class ThrowableKey {
}
