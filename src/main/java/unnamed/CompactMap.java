/*
 * A map backed by two arrays read by index, with entryCount fixed at the length of the keys array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/**
 * A read-only map whose entries stand in parallel key and value arrays, in order.
 */
public final class CompactMap extends AbstractMap {
    public final Object[] keys;
    public final Object[] values;
    public final int entryCount;

    public CompactMap(Object[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
        // values must be at least as long as keys, since each entry reads the value at its key's
        // index.
        this.entryCount = keys.length;
    }

    @Override
    public Set entrySet() {
        return new MapViewSet(0, this);
    }
}
