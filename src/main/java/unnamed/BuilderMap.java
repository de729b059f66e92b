/*
 * Holds a map being built as a keys array, and refuses writes once it is marked read-only.
 */
package unnamed;

/**
 * A map under construction held in parallel key and value arrays. The values array is made on the
 * first write. modCount counts structural changes.
 */
public final class BuilderMap {
    public Object[] keysArray;
    public Object[] valuesArray;
    public int modCount;
    public boolean isReadOnly;

    public BuilderMap(Object[] keysArray) {
        this.keysArray = keysArray;
    }

    /**
     * Call before any change: a read-only map throws UnsupportedOperationException instead.
     */
    public final void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
