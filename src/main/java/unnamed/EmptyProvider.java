/*
 * Injection factory that ignores its module, and its get always yields null, so no instance is
 * ever provided.
 */
package unnamed;

import dagger.internal.Factory;

public final class EmptyProvider implements Factory {
    public EmptyProvider(AdapterModule module) {
    }

    public static EmptyProvider of(AdapterModule module) {
        return new EmptyProvider(module);
    }

    @Override
    public final Object get() {
        return null;
    }
}
