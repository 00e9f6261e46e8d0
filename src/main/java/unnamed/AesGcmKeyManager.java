/*
 * Handles one key type: AES-GCM keys stored as protobuf messages and used as Aead primitives. The
 * base class is given the key proto class and a primitive factory. parseKey turns serialized bytes
 * into a key, validateKey checks its version and key size, and keyMaker returns a maker that
 * builds new keys from a format proto.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/**
 * Key manager for AES-GCM keys producing Aead primitives.
 */
public final class AesGcmKeyManager extends KeyTypeHandler {
    public AesGcmKeyManager() {
        super(AesGcmKeyProto.class, new PrimitiveFactory(Aead.class));
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesGcmKey";
    }

    @Override
    public final KeyDataProto.MaterialType keyMaterialType() {
        return KeyDataProto.MaterialType.SYMMETRIC;
    }

    @Override
    public final ProtoMessage parseKey(ByteString bytes) throws InvalidProtocolBufferException {
        return LiteMessage.parseFrom(AesGcmKeyProto.DEFAULT_INSTANCE, bytes);
    }

    @Override
    public final void validateKey(ProtoMessage message) throws GeneralSecurityException {
        // The cast throws ClassCastException if a message of another type is passed in; parseKey
        // produces the expected type.
        AesGcmKeyProto key = (AesGcmKeyProto) message;
        // The version check runs first, so a bad version is reported even when the key size is
        // also wrong.
        Validators.validateVersion(key.getVersion());
        Validators.validateKeySize(key.getKeyValue().size());
    }

    @Override
    public final KeyMaker<AesGcmKeyFormatProto, AesGcmKeyProto> keyMaker() {
        return new AesGcmKeyMaker(this, AesGcmKeyFormatProto.class);
    }
}
