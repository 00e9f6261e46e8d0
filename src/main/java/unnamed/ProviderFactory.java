/*
 * Injection factory that, on each get, asks the provider for a SourceComponent and wraps it in a
 * new WrappedComponent.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    public final Provider<SourceComponent> provider;

    public ProviderFactory(Provider<SourceComponent> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<SourceComponent> provider) {
        return new ProviderFactory(provider);
    }

    @Override
    public final Object get() {
        return new WrappedComponent(this.provider.get());
    }
}
