// Stand-in for the ads SDK's adapter source that maps each adapter a factory makes.
package unnamed;

public final class MappedAdapterSource<A, B> implements AdapterSource<B> {
    public interface Mapper<A, B> {
        B map(A adapter);
    }

    private final AdapterFactory<A> factory;
    private final Mapper<A, B> mapper;

    public MappedAdapterSource(AdapterFactory<A> factory, Mapper<A, B> mapper) {
        this.factory = factory;
        this.mapper = mapper;
    }

    @Override
    public B get() {
        return mapper.map(factory.create());
    }
}
