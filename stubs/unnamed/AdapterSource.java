// Stand-in for the ads SDK's mediation adapter source.
package unnamed;

public interface AdapterSource<T> {
    T get();
}
