// Stand-in for the Play-services ads measurement event listener type.
package unnamed;

public interface MeasurementEventListener {
}
