// Stand-in for the ads SDK's raw mediation adapter (a type only).
package unnamed;

public class RawAdapter {
}
