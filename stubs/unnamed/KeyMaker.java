// Stand-in for Tink's KeyTypeManager.KeyFactory: makes keys of type K from formats of type F.
package unnamed;

public abstract class KeyMaker<F, K> {
    public final Class<F> formatClass;

    protected KeyMaker(Class<F> formatClass) {
        this.formatClass = formatClass;
    }
}
