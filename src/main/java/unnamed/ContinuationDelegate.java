/*
 * Wraps a CancellableTask for a MutexLock waiter and forwards cancellation registration, context,
 * completeResume and resumeWith unchanged. Only tryResume adds behavior: it gives the delegate a
 * ReleaseCallback built from the lock and this wrapper, and when the resume succeeds it clears the
 * lock field reached through OWNER_UPDATER.
 */
package unnamed;

public final class ContinuationDelegate implements ResumableContinuation, SegmentWaiter {
    public final CancellableTask delegate;
    public final MutexLock lock;

    public ContinuationDelegate(MutexLock lock, CancellableTask delegate) {
        this.delegate = delegate;
        this.lock = lock;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        this.delegate.invokeOnCancellation(segment, index);
    }

    @Override
    public final ExecutionContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void completeResume(Object token) {
        this.delegate.completeResume(token);
    }

    @Override
    public final ResumeToken tryResume(Object value, Callback onCancellation) {
        // Any value that is not a ResumeValue fails here with ClassCastException.
        ResumeValue resumeValue = (ResumeValue) value;
        MutexLock owner = this.lock;
        ReleaseCallback callback = new ReleaseCallback(owner, this, 1);
        ResumeToken token = this.delegate.tryResume(resumeValue, callback);
        // A null token means the delegate did not take the resume, so the lock's owner field is
        // left as it was.
        if (token != null) {
            MutexLock.OWNER_UPDATER.set(owner, null);
        }
        return token;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
