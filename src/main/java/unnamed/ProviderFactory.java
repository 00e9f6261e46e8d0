package unnamed;

/**
 * Factory that wraps a freshly provided SourceComponent in a new WrappedComponent on every get.
 */
public final class ProviderFactory implements InstanceFactory {
    public final InstanceProvider<SourceComponent> provider;

    public ProviderFactory(InstanceProvider<SourceComponent> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(InstanceProvider<SourceComponent> provider) {
        return new ProviderFactory(provider);
    }

    @Override
    public final Object get() {
        return new WrappedComponent(this.provider.get());
    }
}
