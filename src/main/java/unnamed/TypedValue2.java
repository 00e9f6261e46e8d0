package unnamed;

/**
 * Holds one of two shapes: kind 1 carries two names, kind 2 carries a name and a token.
 */
public final class TypedValue2 {
    public final String name;
    public final String secondaryName;
    public final NativeImageStub token;
    public final int kind;

    public TypedValue2(String name, String secondaryName) {
        // Kind 1 leaves token null.
        this.kind = 1;
        this.name = name;
        this.secondaryName = secondaryName;
        token = null;
    }

    public TypedValue2(String name, NativeImageStub token) {
        // Kind 2 leaves secondaryName null.
        this.kind = 2;
        this.name = name;
        this.secondaryName = null;
        this.token = token;
    }
}
