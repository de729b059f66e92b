/*
 * Keeps its entries in a TreeMap, so lookups and removals go straight to it and iteration runs in
 * key order.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;
import java.util.TreeMap;

/**
 * A map whose entries are kept sorted by key.
 */
public final class SortedEntryMap extends AbstractMap {
    public final TreeMap entries = new TreeMap();

    public void putSorted(Comparable key, Object value) {
        // A duplicate key replaces the old value. A null key throws NullPointerException, because
        // the TreeMap uses natural ordering.
        entries.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Object remove(Object key) {
        return entries.remove(key);
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Set entrySet() {
        return new MapViewSet(1, this);
    }
}
