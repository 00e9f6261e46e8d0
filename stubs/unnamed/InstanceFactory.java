// Stand-in for Dagger's internal Factory.
package unnamed;

public interface InstanceFactory<T> extends InstanceProvider<T> {
}
