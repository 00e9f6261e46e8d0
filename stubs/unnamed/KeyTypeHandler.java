// Stand-in for Tink's KeyTypeManager: describes one key type, its key proto and its primitive.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/**
 * Unlike Tink's KeyTypeManager, this stub has no getVersion or getPrimitive.
 */
public abstract class KeyTypeHandler<K extends ProtoMessage> {
    public final Class<K> keyClass;
    public final PrimitiveFactory<?> primitiveFactory;

    protected KeyTypeHandler(Class<K> keyClass, PrimitiveFactory<?> primitiveFactory) {
        this.keyClass = keyClass;
        this.primitiveFactory = primitiveFactory;
    }

    public abstract String getKeyType();

    public abstract KeyDataProto.MaterialType keyMaterialType();

    public abstract K parseKey(ByteString bytes) throws InvalidProtocolBufferException;

    public abstract void validateKey(K key) throws GeneralSecurityException;

    public abstract KeyMaker<?, K> keyMaker();
}
