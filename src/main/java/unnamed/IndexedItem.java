/*
 * Holds only its index, which never changes after it is built.
 */
package unnamed;

/**
 * An item known by its index.
 */
public final class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
