/*
 * A lock whose owner is swapped atomically through OWNER_UPDATER; unlock frees it by setting owner
 * back to null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A mutex: owner is the holder, or null when free.
 */
public class MutexLock {
    public static final AtomicReferenceFieldUpdater OWNER_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(MutexLock.class, Object.class, "owner");

    public volatile Object owner;

    public void unlock() {
        owner = null;
    }
}
