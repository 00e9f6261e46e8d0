// Stand-in for Dagger's javax.inject.Provider.
package unnamed;

public interface InstanceProvider<T> {
    T get();
}
