/*
 * Immutable list over the first size slots of an array, with no copy made: the array passed in is
 * the storage, and backingArray hands it out. Reads check the index against size, not against the
 * array length. EMPTY uses a zero-length array with size 0.
 */
package unnamed;

public final class RegularImmutableList<E> extends ImmutableListBase<E> {
    public static final ImmutableListBase<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int size;

    public RegularImmutableList(Object[] array, int size) {
        this.elements = array;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] array, int offset) {
        // Copies exactly size elements starting at offset and returns the next free index; with
        // size 3 at offset 2 it fills 2 to 4 and returns 5.
        System.arraycopy(this.elements, 0, array, offset, this.size);
        return offset + this.size;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int backingEnd() {
        return this.size;
    }

    @Override
    public final E get(int index) {
        Preconditions.checkElementIndex(index, this.size);
        return (E) this.elements[index];
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int backingStart() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }
}
