/*
 * Hold LOCK while reading or changing PENDING, which is one map shared by the whole process.
 */
package unnamed;

/**
 * The requests waiting for a result, guarded by LOCK.
 */
public final class PendingRegistry {
    public static final Object LOCK = new Object();
    public static final PendingMap PENDING = new PendingMap();

    private PendingRegistry() {
    }
}
