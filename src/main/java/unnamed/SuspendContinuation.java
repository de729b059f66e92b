/*
 * Continuation object for SuspendingTask.execute: when resumed, it stores the result, marks label
 * as resumed and calls execute again with itself.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendContinuation extends Continuation {
    public Object saved0;
    public Object saved1;
    public Serializable savedSerializable;
    public Holder savedHolder;
    public boolean savedFlag;
    public int savedInt;
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendContinuation(SuspendingTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Example: label 2 becomes 2 | Integer.MIN_VALUE, which is -2147483646, and the low bits
        // keep the original value.
        return SuspendingTask.execute(this.owner, false, this);
    }
}
