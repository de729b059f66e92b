/*
 * Resumes a continuation at most once. tryResume claims it under the object's lock and stores the
 * value and the cancel handler. completeResume later passes that stored value to resumeWith, which
 * keeps it in result.
 */
package unnamed;

/**
 * A continuation that is resumed once: the first tryResume wins, and completeResume then delivers
 * its value.
 */
public final class CancellableTask {
    public final ExecutionContext context;
    public boolean resumed;
    public Object pendingValue;
    public Callback onCancellation;
    public Object result;
    public Segment segment;
    public int index;

    public CancellableTask(ExecutionContext context) {
        this.context = context;
    }

    /** A token the first time; null once resumed. */
    public synchronized ResumeToken tryResume(Object value, Callback onCancellation) {
        if (resumed) {
            return null;
        }
        // The flag is set before the token is returned, so any later caller on any thread sees
        // resumed and gets null.
        resumed = true;
        this.pendingValue = value;
        this.onCancellation = onCancellation;
        return new ResumeToken();
    }

    public void completeResume(Object token) {
        resumeWith(pendingValue);
    }

    public void resumeWith(Object result) {
        this.result = result;
    }

    /** Keeps the slot that is cleared if this task is cancelled. */
    public void invokeOnCancellation(Segment segment, int index) {
        this.segment = segment;
        this.index = index;
    }
}
