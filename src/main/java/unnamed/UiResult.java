/*
 * A Runnable that carries a status string and a callback, and passes the status to that callback
 * when run, on whichever thread runs it.
 */
package unnamed;

/**
 * Hands a status to its callback when run, on the thread it is posted to.
 */
public final class UiResult implements Runnable {
    public final int kind;
    public final ProxyCallback callback;
    public final String status;

    public UiResult(int kind, ProxyCallback callback, String status) {
        this.kind = kind;
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        callback.onResult(status);
    }
}
