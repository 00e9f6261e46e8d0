/*
 * Holds three ad mappers (install, content and native) together in final fields; none is checked
 * for null.
 */
package unnamed;

public final class ComponentBundle {
    public final InstallAdMapper installMapper;
    public final ContentAdMapper contentMapper;
    public final NativeAdMapper mapper;

    public ComponentBundle(InstallAdMapper installMapper, ContentAdMapper contentMapper, NativeAdMapper mapper) {
        this.installMapper = installMapper;
        this.contentMapper = contentMapper;
        this.mapper = mapper;
    }
}
