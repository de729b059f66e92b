/*
 * Map.Entry view onto one slot of a BuilderMap that reads key and value straight from the map's
 * parallel keysArray and valuesArray at a fixed index. It records the map's modCount when it is
 * created, and every key or value access compares against that record. Once the map's modCount
 * changes, the entry fails fast with ConcurrentModificationException. setValue writes through to
 * the map after checkIsMutable.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntry implements Map.Entry, MutableEntry {
    public final BuilderMap map;
    public final int index;
    public final int expectedModCount;

    public MapEntry(BuilderMap map, int index) {
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        if (obj instanceof Map.Entry) {
            Map.Entry other = (Map.Entry) obj;
            // Any Map.Entry implementation with an equal key and an equal value matches, not only
            // a MapEntry.
            if (Errors.equal(other.getKey(), this.getKey()) && Errors.equal(other.getValue(), this.getValue())) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }

    @Override
    public Object getKey() {
        this.checkForComodification();
        return this.map.keysArray[this.index];
    }

    @Override
    public Object getValue() {
        this.checkForComodification();
        Object[] values = this.map.valuesArray;
        return values[this.index];
    }

    @Override
    public int hashCode() {
        int keyHash;
        int valueHash = 0;
        Object item = this.getKey();
        if (item != null) {
            keyHash = item.hashCode();
        } else {
            keyHash = 0;
        }

        item = this.getValue();
        if (item != null) {
            valueHash = item.hashCode();
        }

        // XOR of the key and value hashes with null counted as 0, the hash Map.Entry specifies, so
        // equal entries from other map types hash alike. Example: key null and value "a" gives
        // "a".hashCode().
        return keyHash ^ valueHash;
    }

    @Override
    public Object setValue(Object value) {
        this.checkForComodification();
        BuilderMap backing = this.map;
        backing.checkIsMutable();
        Object[] values = backing.valuesArray;
        // valuesArray is allocated lazily and sized to keysArray, so every key slot has a matching
        // value slot.
        if (values == null) {
            int length = backing.keysArray.length;
            if (length >= 0) {
                values = new Object[length];
                backing.valuesArray = values;
            } else {
                Checks.illegalArgument("capacity must be non-negative.");
                return null;
            }
        }

        // Returns the old value, which is null when the array was just allocated.
        Object previous = values[this.index];
        values[this.index] = value;
        return previous;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getKey());
        builder.append('=');
        builder.append(this.getValue());
        return builder.toString();
    }
}
