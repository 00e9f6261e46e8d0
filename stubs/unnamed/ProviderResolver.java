// Stand-in for the ads SDK's mediation adapter resolver.
package unnamed;

public interface ProviderResolver<T> {
    AdapterSource<T> resolveProvider(int format, String name);
}
