// Stand-in for Tink's PrimitiveFactory: names the primitive a key type yields.
package unnamed;

public class PrimitiveFactory<P> {
    public final Class<P> primitiveClass;

    public PrimitiveFactory(Class<P> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }
}
