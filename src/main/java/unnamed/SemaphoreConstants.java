/*
 * Each segment has 16 slots; CANCELLED is compared by identity.
 */
package unnamed;

/**
 * The slots of a semaphore segment and the marker of a cancelled slot.
 */
public final class SemaphoreConstants {
    public static final int SEGMENT_SIZE = 16;
    public static final Object CANCELLED = new Object();

    private SemaphoreConstants() {
    }
}
