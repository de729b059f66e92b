/*
 * Runs one piece of work the first time a view attaches to a window, and kind picks which. Kind 0
 * passes the Activity's window token to a WindowTokenHandler, and any other kind adds a draw
 * listener to the target view. Each path unregisters this listener on its first attach, so the
 * work runs at most once per registration, and detach does nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Holds a WindowTokenHandler for kind 0 and a View for kind 1, and the casts in
     * onViewAttachedToWindow rely on kind matching what the constructor stored.
     */
    public final Object target;
    public final Object holder;
    public final int kind;

    public AttachStateListener(WindowTokenHandler target, Activity activity) {
        this.kind = 0;
        this.target = target;
        // Only a weak reference is kept, so this listener does not keep the Activity reachable,
        // and get() may return null by attach time.
        this.holder = new WeakReference(activity);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0: {
                view.removeOnAttachStateChangeListener(this);
                Activity activity = (Activity) ((WeakReference) this.holder).get();
                Window window;
                WindowManager.LayoutParams attributes;
                IBinder token;
                if (activity != null && (window = activity.getWindow()) != null
                        && (attributes = window.getAttributes()) != null) {
                    token = attributes.token;
                } else {
                    token = null;
                }
                // Nothing is delivered if the Activity was collected or if the window, its
                // attributes or the token is null.
                if (activity != null && token != null) {
                    ((WindowTokenHandler) this.target).onWindowTokenReady(token, activity);
                }
                break;
            }

            default: {
                View targetView = (View) target;
                OnDrawCallback callback = new OnDrawCallback(0, this);
                DrawListener drawListener = new DrawListener(targetView, callback);
                targetView.getViewTreeObserver().addOnDrawListener(drawListener);
                targetView.removeOnAttachStateChangeListener(this);
                break;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0: {
                break;
            }

            default: {
                break;
            }
        }
    }

    public AttachStateListener(View target, io.flutter.plugin.platform.a holder) {
        this.kind = 1;
        this.target = target;
        this.holder = holder;
    }
}
