// Stand-in for the Play-services ads INativeContentAdMapper type.
package unnamed;

public interface ContentAdMapper {
}
