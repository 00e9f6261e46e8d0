package unnamed;

/**
 * Holds the install, content and unified mappers together; any of them may be null.
 */
public final class ComponentBundle {
    public final InstallAdMapper firstComponent;
    public final ContentAdMapper secondComponent;
    public final NativeAdMapper mapper;

    public ComponentBundle(InstallAdMapper firstComponent, ContentAdMapper secondComponent, NativeAdMapper mapper) {
        this.firstComponent = firstComponent;
        this.secondComponent = secondComponent;
        this.mapper = mapper;
    }
}
