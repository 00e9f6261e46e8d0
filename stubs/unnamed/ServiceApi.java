// Stand-in for the Play-services Api: its client type.
package unnamed;

public final class ServiceApi {
    public interface Client {
    }
}
