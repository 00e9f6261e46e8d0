// Stand-in for the ads SDK's mediation adapter factory.
package unnamed;

public interface AdapterFactory<T> {
    T create();
}
