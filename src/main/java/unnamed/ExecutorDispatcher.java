/*
 * Schedules tasks by adding each one to a concurrent queue and then submitting an ActionRunnable
 * bound to this dispatcher to the executor.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExecutorDispatcher implements TaskScheduler {
    public final ExecutorService executor;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public final AtomicBoolean draining;

    public ExecutorDispatcher(ExecutorService executor) {
        this.executor = executor;
        this.draining = new AtomicBoolean(false);
    }

    @Override
    public final void schedule(ScheduledTask task) {
        // The task is queued before the runnable is submitted, so it is already in the queue when
        // that runnable starts, and each call submits its own runnable.
        this.queue.add(task);
        ActionRunnable drain = new ActionRunnable(1, this);
        this.executor.execute(drain);
    }
}
