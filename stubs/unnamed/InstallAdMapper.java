// Stand-in for the Play-services ads INativeAppInstallAdMapper type.
package unnamed;

public interface InstallAdMapper {
}
