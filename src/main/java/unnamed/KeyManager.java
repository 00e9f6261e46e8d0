package unnamed;

import java.security.GeneralSecurityException;

/**
 * Looks up authenticated ciphers by key identifier.
 */
public interface KeyManager {
    boolean containsKey(String str);

    AuthenticatedCipher getKey(String str) throws GeneralSecurityException;
}
