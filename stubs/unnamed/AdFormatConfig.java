// Stand-in for the ads SDK's per-format mediation config.
package unnamed;

public final class AdFormatConfig {
    public Object primaryConfig;
}
