/*
 * Counts its cleaned slots atomically. id orders the segments and prev links to the segment before
 * this one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A segment of a queue of slots. It is removed once every slot is cleaned and no pointer holds it.
 */
public abstract class Segment {
    public final long id;
    public final Segment prev;
    public int pointers;
    public final AtomicInteger cleaned = new AtomicInteger();

    public Segment(long id, Segment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }

    public abstract int getSize();

    public abstract void clearSlot(int index, SegmentWaiter waiter);

    public void onSlotCleaned() {
        cleaned.incrementAndGet();
    }

    public boolean isRemoved() {
        // With 16 slots, 16 cleaned slots and no pointers gives true, while 15 cleaned slots gives
        // false.
        return cleaned.get() == getSize() && pointers == 0;
    }
}
