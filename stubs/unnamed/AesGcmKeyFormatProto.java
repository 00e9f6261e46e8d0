// Stand-in for Tink's AesGcmKeyFormat proto type.
package unnamed;

public final class AesGcmKeyFormatProto {
}
