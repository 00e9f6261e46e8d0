/*
 * Adds nothing to ServiceApi.Client but gives that type a distinct name.
 */
package unnamed;

public interface ConnectionListener extends ServiceApi.Client {
}
