// Stand-in for the Play-services ads server flags: the configured client id.
package unnamed;

public final class ClientIdFlags {
    public static final ClientFlag clientId = new ClientFlag("gads:sdk_client_id", "gads-configured-client");
}
