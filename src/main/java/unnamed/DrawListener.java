/*
 * Runs a callback on the view's first draw. onDraw fires the callback and posts this object to the
 * view; run then removes the listener on a later turn of the view's message queue.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs its callback on the view's first draw only, then removes itself. The removal is posted,
 * since a listener can't be removed while the draw is dispatched.
 */
public final class DrawListener implements ViewTreeObserver.OnDrawListener, Runnable {
    public final View view;
    public final Runnable callback;
    public boolean fired;

    public DrawListener(View view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onDraw() {
        // fired blocks the draws that can arrive before the posted removal has run.
        if (fired) {
            return;
        }
        fired = true;
        callback.run();
        view.post(this);
    }

    @Override
    public final void run() {
        view.getViewTreeObserver().removeOnDrawListener(this);
    }
}
