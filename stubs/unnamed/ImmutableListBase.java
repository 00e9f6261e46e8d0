// Stand-in for Guava's ImmutableList: a read-only List over a backing array.
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

public abstract class ImmutableListBase<E> extends AbstractList<E> {
    public abstract int copyInto(Object[] array, int offset);

    public abstract Object[] backingArray();

    public abstract int backingStart();

    public abstract int backingEnd();

    public abstract boolean isPartial();

    @Override
    public Object[] toArray() {
        Object[] array = new Object[size()];
        copyInto(array, 0);
        return array;
    }

    @Override
    public <T> T[] toArray(T[] array) {
        if (array.length < size()) {
            array = Arrays.copyOf(array, size());
        } else if (array.length > size()) {
            array[size()] = null;
        }
        copyInto(array, 0);
        return array;
    }
}
