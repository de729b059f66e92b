/*
 * Runs one of two deferred actions picked by kind: kind 1 drains every task queued on an
 * ExecutorDispatcher, and any other kind hides a VideoPlayerActivity's hint view. target must be
 * of the class its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.cymefen.musebrowser.VideoPlayerActivity;

/**
 * kind 1 drains an ExecutorDispatcher's queue. kind 6 hides a VideoPlayerActivity's hint.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ExecutorDispatcher dispatcher = (ExecutorDispatcher) target;
                // Only one drain runs at a time, and each queued task is polled, so it runs once.
                // After letting go, the queue is checked again: a task queued while this drain was
                // ending would otherwise wait for a drain that has already given up.
                while (dispatcher.draining.compareAndSet(false, true)) {
                    try {
                        ScheduledTask task;
                        while ((task = (ScheduledTask) dispatcher.queue.poll()) != null) {
                            task.run();
                        }
                    } finally {
                        // Clearing the flag in finally means a task that throws still frees the
                        // drain. The exception then leaves run, and the tasks left in the queue
                        // wait for a later drain.
                        dispatcher.draining.set(false);
                    }
                    if (dispatcher.queue.isEmpty()) {
                        break;
                    }
                }
                break;
            }
            // Every kind other than 1 takes this branch, not only kind 6.
            default: {
                ((VideoPlayerActivity) target).hintView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
