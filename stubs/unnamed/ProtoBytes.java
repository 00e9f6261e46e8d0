// Stand-in for protobuf's ByteString: immutable bytes.
package unnamed;

public final class ProtoBytes {
    final byte[] bytes;

    public ProtoBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}
