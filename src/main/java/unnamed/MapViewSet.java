/*
 * Set view over a map whose behavior is chosen by kind. Kind 0 wraps a CompactMap and supplies
 * only iteration and size, leaving add, contains, remove and clear to AbstractSet. For kind 0, add
 * therefore throws UnsupportedOperationException, and the others work through the iterator. Kind 1
 * is an entry set over a SortedEntryMap, and its membership, insertion, removal and clearing go
 * straight to the map by key.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapViewSet extends AbstractSet {
    public final int kind;
    public final Map map;

    public MapViewSet(int kind, Map map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public boolean add(Object element) {
        switch (this.kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) element;
                // An entry whose key is present with a different value is not contained, so
                // putSorted is called and true is returned. Example: with {a=1}, adding a=2 calls
                // putSorted(a, 2).
                if (!contains(entry)) {
                    ((SortedEntryMap) this.map).putSorted((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }
            default:
                return super.add(element);
        }
    }

    @Override
    public void clear() {
        switch (this.kind) {
            case 1:
                ((SortedEntryMap) this.map).clear();
                return;
            default:
                super.clear();
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (this.kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) element;
                Object current = ((SortedEntryMap) this.map).get(entry.getKey());
                Object value = entry.getValue();
                // Values are compared by reference first, then with equals on the stored value.
                return current == value || current != null && current.equals(value);
            }
            default:
                return super.contains(element);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new CompactMapIterator((CompactMap) this.map);
            default:
                // Every kind other than 0 is treated as a SortedEntryMap here.
                return new SortedEntryIterator((SortedEntryMap) this.map);
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (this.kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) element;
                // The key is removed only when it maps to an equal value; a matching key with
                // another value is left in place and false is returned.
                if (contains(entry)) {
                    ((SortedEntryMap) this.map).remove(entry.getKey());
                    return true;
                }
                return false;
            }
            default:
                return super.remove(element);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Reads the CompactMap's entryCount field directly instead of calling size().
                return ((CompactMap) this.map).entryCount;
            default:
                return ((SortedEntryMap) this.map).size();
        }
    }
}
