/*
 * Looks up AEAD primitives by key ID; containsKey reports whether an ID is known.
 */
package unnamed;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;

public interface KeyManager {
    boolean containsKey(String keyId);

    Aead getKey(String keyId) throws GeneralSecurityException;
}
