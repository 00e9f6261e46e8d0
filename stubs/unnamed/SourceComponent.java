// Stand-in for a Dagger component of the ads SDK (a type only).
package unnamed;

public class SourceComponent {
}
