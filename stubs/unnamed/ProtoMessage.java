// Stand-in for protobuf's MessageLite type.
package unnamed;

public interface ProtoMessage {
}
