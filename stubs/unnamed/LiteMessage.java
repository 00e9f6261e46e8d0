// Stand-in for protobuf's GeneratedMessageLite: parses the protobuf wire format into a message.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class LiteMessage implements ProtoMessage {
    /** Builds a message of this type from field number to value (Long for varints, byte[] for bytes). */
    protected abstract LiteMessage fromFields(Map<Integer, Object> fields);

    @SuppressWarnings("unchecked")
    public static <T extends LiteMessage> T parseFrom(T defaultInstance, ByteString data) throws InvalidProtocolBufferException {
        byte[] b = data.toByteArray();
        int[] pos = {0};
        Map<Integer, Object> fields = new HashMap<>();
        while (pos[0] < b.length) {
            long tag = readVarint(b, pos);
            int field = (int) (tag >>> 3);
            switch ((int) tag & 7) {
                case 0:
                    // A field number seen twice keeps only its last value, whereas protobuf
                    // appends repeated fields and merges embedded messages.
                    fields.put(field, readVarint(b, pos));
                    break;
                // Fixed64 and fixed32 values are skipped, not stored, so fromFields never sees
                // them, unlike protobuf.
                case 1:
                    pos[0] += 8;
                    break;
                case 2:
                    long length = readVarint(b, pos);
                    if (length < 0 || length > b.length - pos[0]) {
                        throw new InvalidProtocolBufferException("Truncated message");
                    }
                    fields.put(field, Arrays.copyOfRange(b, pos[0], pos[0] + (int) length));
                    pos[0] += (int) length;
                    break;
                case 5:
                    pos[0] += 4;
                    break;
                default:
                    throw new InvalidProtocolBufferException("Invalid wire type");
            }
            if (field == 0 || pos[0] > b.length) {
                throw new InvalidProtocolBufferException("Invalid tag or truncated message");
            }
        }
        return (T) defaultInstance.fromFields(fields);
    }

    static long readVarint(byte[] b, int[] pos) throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 64 && pos[0] < b.length; shift += 7) {
            byte next = b[pos[0]++];
            value |= (long) (next & 0x7f) << shift;
            if (next >= 0) {
                return value;
            }
        }
        throw new InvalidProtocolBufferException("Malformed varint");
    }
}
