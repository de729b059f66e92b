/*
 * Walks a CompactMap by index, from 0 up to entryCount - 1.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a CompactMap's entries in order.
 */
public final class CompactMapIterator implements Iterator {
    public final CompactMap map;
    public int index;

    public CompactMapIterator(CompactMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return index < map.entryCount;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The index moves on before the arrays are read; with 3 entries, next returns indices 0, 1
        // and 2, then throws.
        int i = index++;
        return new AbstractMap.SimpleImmutableEntry(map.keys[i], map.values[i]);
    }
}
