/*
 * Tracks a job's state, which STATE_REF can swap atomically, together with the cause it failed
 * with. A new job starts in the empty state.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job: its state is EMPTY_STATE, a single node, or a NodeList. cause is set once it is
 * cancelled.
 */
public class JobHandle {
    public static final AtomicReferenceFieldUpdater STATE_REF =
            AtomicReferenceFieldUpdater.newUpdater(JobHandle.class, Object.class, "state");

    public volatile Object state = DebugUtils.EMPTY_STATE;
    public volatile Throwable cause;

    public final Object getState() {
        return state;
    }

    /** A child's CancellationException is a normal end; any other cause cancels this job. */
    public boolean notifyChildCancelled(Throwable cause) {
        // A CancellationException leaves cause unset. Any other cause is stored and replaces an
        // earlier one. Both paths return true.
        if (cause instanceof CancellationException) {
            return true;
        }
        this.cause = cause;
        return true;
    }
}
