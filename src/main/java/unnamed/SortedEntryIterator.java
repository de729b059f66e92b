/*
 * Delegates every call to an iterator over the map's TreeMap, so order and removal follow that
 * TreeMap.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates a SortedEntryMap's entries in key order; remove drops the last one returned.
 */
public final class SortedEntryIterator implements Iterator {
    public final Iterator entries;

    public SortedEntryIterator(SortedEntryMap map) {
        this.entries = map.entries.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }

    @Override
    public void remove() {
        // Removes the entry from the backing TreeMap, so the map shrinks too; calling this before
        // next throws IllegalStateException.
        entries.remove();
    }
}
