/*
 * Checks three map helpers through their entry views: a MapEntry bound to one index of a
 * BuilderMap, the entry set of a SortedEntryMap and the entry set of a CompactMap. Every result is
 * compared against SimpleEntry, which ties them to the Map.Entry equals and hashCode contract.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class CollectionsTest {
    @Test
    public void mapEntryReadsAndWritesTheBuilderMapWhileItIsUnchanged() {
        BuilderMap map = new BuilderMap(new Object[] {"a", "b"});
        MapEntry entry = new MapEntry(map, 0);
        assertEquals("a", entry.getKey());
        // The first write returns null and creates a values array sized to the two keys; the
        // second write returns the previous value.
        assertNull(entry.setValue(1));
        assertEquals(2, map.valuesArray.length);
        assertEquals(1, entry.setValue(2));
        assertEquals(2, entry.getValue());
        assertEquals("a=2", entry.toString());
        assertEquals(new SimpleEntry("a", 2), entry);
        assertEquals(new SimpleEntry("a", 2).hashCode(), entry.hashCode());
        assertFalse(entry.equals(new SimpleEntry("b", 2)));

        // A read-only map blocks writes, and any change to modCount after the entry was made makes
        // even reads fail.
        map.isReadOnly = true;
        assertThrows(UnsupportedOperationException.class, () -> entry.setValue(3));
        map.modCount++;
        assertThrows(ConcurrentModificationException.class, entry::getKey);
        assertThrows(ConcurrentModificationException.class, entry::getValue);
    }

    @Test
    public void sortedEntrySetAddsFindsAndRemovesByKeyAndValue() {
        SortedEntryMap map = new SortedEntryMap();
        Set entries = map.entrySet();
        assertTrue(entries.add(new SimpleEntry("b", 2)));
        assertTrue(entries.add(new SimpleEntry("a", 1)));
        // Adding an equal entry again leaves the set unchanged and returns false; iteration below
        // is in key order whatever the insertion order.
        assertFalse(entries.add(new SimpleEntry("a", 1)));
        assertTrue(entries.add(new SimpleEntry("c", 3)));
        assertEquals(List.of(new SimpleEntry("a", 1), new SimpleEntry("b", 2), new SimpleEntry("c", 3)),
                new ArrayList(entries));
        assertTrue(entries.contains(new SimpleEntry("b", 2)));
        // Both membership and removal need the key and the value to match.
        assertFalse(entries.contains(new SimpleEntry("b", 3)));
        assertFalse(entries.remove(new SimpleEntry("b", 3)));
        assertTrue(entries.remove(new SimpleEntry("b", 2)));
        assertEquals(2, entries.size());
        // The set is backed by the map, so clearing the set empties the map.
        entries.clear();
        assertEquals(0, map.size());
    }

    @Test
    public void compactEntrySetListsItsEntriesInOrderAndRefusesAdd() {
        CompactMap map = new CompactMap(new Object[] {"z", "y"}, new Object[] {26, 25});
        Set entries = map.entrySet();
        assertEquals(2, entries.size());
        // Unlike the sorted map, these entries keep the order of the arrays given to the
        // constructor.
        assertEquals(List.of(new SimpleEntry("z", 26), new SimpleEntry("y", 25)), new ArrayList(entries));
        assertEquals(25, map.get("y"));
        assertThrows(UnsupportedOperationException.class, () -> entries.add(new SimpleEntry("x", 24)));
    }
}
