// Stand-in for the ads SDK's resolved mediation adapter.
package unnamed;

public final class AdapterInfo {
    public final Object adapter;

    public AdapterInfo(Object adapter) {
        this.adapter = adapter;
    }

    public static <T> AdapterSource<AdapterInfo> wrap(AdapterSource<T> source) {
        return () -> new AdapterInfo(source.get());
    }
}
