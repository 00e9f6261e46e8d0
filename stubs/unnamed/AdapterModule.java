// Stand-in for a Dagger module of the ads SDK (a type only).
package unnamed;

public class AdapterModule {
}
