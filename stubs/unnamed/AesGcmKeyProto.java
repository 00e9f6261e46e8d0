// Stand-in for Tink's AesGcmKey proto: version (field 1) and key bytes (field 3).
package unnamed;

import com.google.protobuf.ByteString;

import java.util.Map;

public final class AesGcmKeyProto extends LiteMessage {
    public static final AesGcmKeyProto DEFAULT_INSTANCE = new AesGcmKeyProto(0, ByteString.EMPTY);
    final int version;
    final ByteString keyValue;

    public AesGcmKeyProto(int version, ByteString keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    public int getVersion() {
        return version;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }

    @Override
    protected LiteMessage fromFields(Map<Integer, Object> fields) {
        // Field 2, the params of Tink's AesGcmKey, is dropped; only version and key bytes are
        // kept.
        Object v = fields.get(1);
        Object k = fields.get(3);
        return new AesGcmKeyProto(v instanceof Long ? (int) (long) (Long) v : version,
                k instanceof byte[] ? ByteString.copyFrom((byte[]) k) : keyValue);
    }
}
