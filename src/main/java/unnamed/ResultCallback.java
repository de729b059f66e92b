/*
 * Delivers a Result to waiters, and kind picks how. Kind 0 forwards it to one Responder, replacing
 * null with new Result(-3). Any other kind treats target as a String key and hands the result to
 * every Consumer queued under that key in PendingRegistry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ResultCallback implements Consumer {
    public final Object target;
    public final int kind;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {
        switch (kind) {
            case 0: {
                Result result = (Result) param;
                if (result == null) {
                    result = new Result(-3);
                }
                ((Responder) target).respond(result);
                break;
            }
            default: {
                Result result = (Result) param;
                ArrayList callbacks;
                synchronized (PendingRegistry.LOCK) {
                    PendingMap pending = PendingRegistry.PENDING;
                    // The list is taken and the key removed under the lock, so a concurrent
                    // delivery for the same key finds nothing and each queued consumer runs once;
                    // the consumers then run after the lock is released.
                    callbacks = (ArrayList) pending.get((String) target);
                    if (callbacks == null) {
                        return;
                    }
                    pending.remove((String) target);
                }
                for (int i = 0; i < callbacks.size(); ++i) {
                    Consumer cb = (Consumer) callbacks.get(i);
                    cb.accept(result);
                }
                break;
            }
        }
    }
}
