/*
 * Every kind runs the same action. target must be an AttachStateListener whose holder is cast and
 * run; any other target type throws ClassCastException.
 */
package unnamed;

/**
 * kind 0 runs the holder of an AttachStateListener, the engine's callback for the next frame.
 */
public final class OnDrawCallback implements Runnable {
    public final int kind;
    public final Object target;

    public OnDrawCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((io.flutter.plugin.platform.a) ((AttachStateListener) target).holder).run();
                break;
        }
    }
}
