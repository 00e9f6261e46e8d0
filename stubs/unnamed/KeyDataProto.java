// Stand-in for Tink's KeyData proto: its key material type.
package unnamed;

public final class KeyDataProto {
    public enum MaterialType {
        SYMMETRIC
    }
}
