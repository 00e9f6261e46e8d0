// Stand-in for Tink's AesGcmKeyManager key factory.
package unnamed;

/**
 * Unlike Tink's KeyFactory, this stub cannot create or validate keys.
 */
public final class AesGcmKeyMaker extends KeyMaker<AesGcmKeyFormatProto, AesGcmKeyProto> {
    public final AesGcmKeyManager manager;

    public AesGcmKeyMaker(AesGcmKeyManager manager, Class<AesGcmKeyFormatProto> formatClass) {
        super(formatClass);
        this.manager = manager;
    }
}
