/*
 * Cancel callback that only carries an Awaiter handle and prints it in toString.
 */
package unnamed;

public final class DisposeOnCancel implements CancelCallback {
    public final Awaiter handle;

    public DisposeOnCancel(Awaiter handle) {
        this.handle = handle;
    }

    @Override
    public final String toString() {
        return "DisposeOnCancel[" + this.handle + ']';
    }
}
