/*
 * Chooses where an adapter for a format code and name comes from. A name found in adapterSources
 * is returned for any format. Otherwise, format 1 goes through the legacy resolver, format 4 tries
 * the raw factory map and then the raw source map, and any other format yields null. Raw and
 * legacy results are adapted to AdapterInfo on the way out.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

public final class ServiceMapModule implements ProviderResolver<AdapterInfo> {
    public final Map<String, AdapterSource<AdapterInfo>> adapterSources;
    public final Map<String, AdapterSource<RawAdapter>> rawSources;
    public final Map<String, AdapterFactory<RawAdapter>> rawFactories;
    public final Provider<ProviderResolver<LegacyAdapter>> legacyResolver;
    public final AdFormatConfig formatConfig;

    public ServiceMapModule(Map<String, AdapterSource<AdapterInfo>> adapterSources, Map<String, AdapterSource<RawAdapter>> rawSources, Map<String, AdapterFactory<RawAdapter>> rawFactories, Provider<ProviderResolver<LegacyAdapter>> legacyResolver, AdFormatConfig formatConfig) {
        this.adapterSources = adapterSources;
        this.rawSources = rawSources;
        this.rawFactories = rawFactories;
        this.legacyResolver = legacyResolver;
        this.formatConfig = formatConfig;
    }

    @Override
    public final AdapterSource<AdapterInfo> resolveProvider(int format, String name) {
        // A direct entry wins for every format code.
        AdapterSource<AdapterInfo> source = this.adapterSources.get(name);
        if (source != null) {
            return source;
        }
        if (format == 1) {
            // Format 1 gives null at once when formatConfig has no primaryConfig, and the legacy
            // resolver provider is never asked.
            if (this.formatConfig.primaryConfig == null) {
                return null;
            }
            // The legacy resolver gets the same format and name, and a null from it passes through
            // as null.
            AdapterSource<LegacyAdapter> legacySource = this.legacyResolver.get().resolveProvider(format, name);
            return legacySource == null ? null : AdapterInfo.wrap(legacySource);
        } else if (format == 4) {
            // A factory entry wins over a raw source with the same name. For example, name x
            // present in both maps with format 4 yields a MappedAdapterSource whose output goes
            // through the AdapterInfo constructor.
            AdapterFactory<RawAdapter> factory = this.rawFactories.get(name);
            if (factory != null) {
                return new MappedAdapterSource<>(factory, AdapterInfo::new);
            }
            AdapterSource<RawAdapter> rawSource = this.rawSources.get(name);
            if (rawSource != null) {
                return AdapterInfo.wrap(rawSource);
            }
            return null;
        }
        return null;
    }
}
