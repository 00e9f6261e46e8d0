package unnamed;

import java.security.GeneralSecurityException;

/**
 * Looks up authenticated ciphers by key identifier.
 */
public interface KeyManager {
    boolean containsKey(String keyId);

    AuthenticatedCipher getKey(String keyId) throws GeneralSecurityException;
}
