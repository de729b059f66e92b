/*
 * Serves as the cancel handler of a resumed waiter: invoke unlocks lock and returns null, whatever
 * arg is.
 */
package unnamed;

/**
 * Unlocks the lock when a resumed waiter is cancelled.
 */
public final class ReleaseCallback implements Callback {
    public final MutexLock lock;
    public final ContinuationDelegate waiter;
    public final int kind;

    public ReleaseCallback(MutexLock lock, ContinuationDelegate waiter, int kind) {
        this.lock = lock;
        this.waiter = waiter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        lock.unlock();
        return null;
    }
}
