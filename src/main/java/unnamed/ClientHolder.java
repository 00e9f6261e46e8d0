/*
 * Lazily creates and caches two SdkClient instances, each under its own lock, so creating one
 * never waits on the other. Both prefer the application context and differ only in where the
 * client ID comes from: a ClientFlags default, or the flag store reached through
 * AdLoaderFactory.instance.
 */
package unnamed;

import android.content.Context;

public final class ClientHolder {
    public final Object configLock = new Object();
    public SdkClient configuredClient;
    public final Object defaultLock = new Object();
    public SdkClient defaultClient;

    public final SdkClient getDefaultClient(Context context, SdkVersion version) {
        Context clientContext;
        synchronized (this.defaultLock) {
            if (this.defaultClient == null) {
                // The application context is used when present so the cached client does not keep
                // a shorter-lived context such as an activity alive; the given context is the
                // fallback when it is null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    clientContext = applicationContext;
                } else {
                    clientContext = context;
                }
                // Only the first call's context and version are used; every later call returns
                // this client whatever it passes.
                this.defaultClient = new SdkClient(clientContext, version, ClientFlags.defaultClientId.get());
            }
            return this.defaultClient;
        }
    }

    public final SdkClient getConfiguredClient(Context context, SdkVersion version) {
        Context clientContext;
        synchronized (this.configLock) {
            if (this.configuredClient == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    clientContext = applicationContext;
                } else {
                    clientContext = context;
                }
                this.configuredClient = new SdkClient(clientContext, version, AdLoaderFactory.instance.flags.get(ClientIdFlags.clientId));
            }
            return this.configuredClient;
        }
    }
}
