// Stand-in for the Play-services ads static flags: the default client id.
package unnamed;

public final class ClientFlags {
    public static final ClientFlag defaultClientId = new ClientFlag("gads:sdk_client_id:default", "gads-default-client");
}
