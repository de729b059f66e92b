/*
 * Lets a waiting thread go on: each run counts the latch down by one, so a latch made with count 1
 * releases its waiters on the first run.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Counts its latch down when run. kind 0 follows a proxy override being set, kind 1 it being
 * cleared.
 */
public final class LatchRunnable implements Runnable {
    public final CountDownLatch latch;
    public final int kind;

    public LatchRunnable(CountDownLatch latch, int kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public final void run() {
        latch.countDown();
    }
}
