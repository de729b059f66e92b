/*
 * invokeOnCancellation records the segment and the slot index where this waiter sits.
 */
package unnamed;

/**
 * A waiter kept in a segment's slot.
 */
public interface SegmentWaiter {
    void invokeOnCancellation(Segment segment, int index);
}
