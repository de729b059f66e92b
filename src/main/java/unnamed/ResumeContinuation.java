/*
 * Continuation that resumes owner: it records the result, sets the top bit of labelBits without
 * touching the others, and calls owner.invoke with a null first argument and itself.
 */
package unnamed;

public final class ResumeContinuation extends Continuation {
    public final SuspendFunction owner;
    public Object result;
    public int labelBits;

    public ResumeContinuation(SuspendFunction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
