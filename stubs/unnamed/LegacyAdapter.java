// Stand-in for the ads SDK's legacy mediation adapter (a type only).
package unnamed;

public class LegacyAdapter {
}
