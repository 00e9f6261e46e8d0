// Stand-in for the Play-services ads version info (a type only).
package unnamed;

public final class SdkVersion {
}
