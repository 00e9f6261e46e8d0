// Stand-in for Tink's Validators: key version and AES key size checks.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class Validators {
    public static void validateVersion(int version) throws GeneralSecurityException {
        // Fixed to 0; Tink's validateVersion takes the maximum version as argument.
        if (version != 0) {
            throw new GeneralSecurityException("key has version " + version + "; only keys with version 0 are supported");
        }
    }

    public static void validateKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size != 16 && size != 32) {
            throw new InvalidAlgorithmParameterException("invalid key size " + size + "; only 128-bit and 256-bit AES keys are supported");
        }
    }
}
