// Stand-in for Tink's AesGcmKey proto: version (field 1) and key bytes (field 3).
package unnamed;

import java.util.Map;

public final class AesGcmKeyProto extends LiteMessage {
    public static final AesGcmKeyProto DEFAULT_INSTANCE = new AesGcmKeyProto(0, new ProtoBytes(new byte[0]));
    final int version;
    final ProtoBytes keyValue;

    public AesGcmKeyProto(int version, ProtoBytes keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    public int getVersion() {
        return version;
    }

    public ProtoBytes getKeyValue() {
        return keyValue;
    }

    @Override
    protected LiteMessage fromFields(Map<Integer, Object> fields) {
        Object v = fields.get(1);
        Object k = fields.get(3);
        return new AesGcmKeyProto(v instanceof Long ? (int) (long) (Long) v : version,
                k instanceof byte[] ? new ProtoBytes((byte[]) k) : keyValue);
    }
}
