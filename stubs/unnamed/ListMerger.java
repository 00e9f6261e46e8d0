// Stand-in for the Play-services value merger base.
package unnamed;

public abstract class ListMerger {
    public abstract String mergeValues(String original, String extra);
}
