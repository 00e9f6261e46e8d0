// Stand-in for the ad item type of the ads SDK (a type only).
package unnamed;

public interface AdItem {
}
