// Stand-in for Tink's Aead primitive type.
package unnamed;

public interface AuthenticatedCipher {
}
