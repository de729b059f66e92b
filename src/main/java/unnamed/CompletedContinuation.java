/*
 * Immutable value object that holds a resumed result together with an optional cancel handler,
 * cancellation callback, idempotent-resume marker and cancellation cause. Two bitmask helpers
 * build instances: the masked constructor drops chosen arguments to null, and copy keeps chosen
 * fields from an existing instance. equals, hashCode and toString all cover the same five fields.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation {
    public final Object result;
    public final DisposeOnCancel cancelHandler;
    public final Callback onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, DisposeOnCancel cancelHandler, Callback onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    // Bits of mask mark arguments that fall back to null
    public CompletedContinuation(Object result, DisposeOnCancel cancelHandler, Callback onCancellation, CancellationException cancelCause, int mask) {
        // Example: mask 0x12 passes null for cancelHandler and cancelCause but keeps
        // onCancellation. Bits other than 2, 4 and 0x10 have no effect, and idempotentResume is
        // null for every mask.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 0x10) != 0 ? null : cancelCause);
    }

    // Bits of mask mark arguments taken from source instead
    public static CompletedContinuation copy(CompletedContinuation source, DisposeOnCancel cancelHandler, CancellationException cancelCause, int mask) {
        // result, onCancellation and idempotentResume always come from source, so only the handler
        // and the cause can be replaced. Example: mask 2 keeps source.cancelHandler and takes the
        // given cancelCause.
        Object result = source.result;
        DisposeOnCancel handler = (mask & 2) != 0 ? source.cancelHandler : cancelHandler;
        Callback onCancellation = source.onCancellation;
        Object idempotentResume = source.idempotentResume;
        Throwable cause = (mask & 0x10) != 0 ? source.cancelCause : cancelCause;
        return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cause);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CompletedContinuation)) {
            return false;
        } else {
            boolean z;
            CompletedContinuation other = (CompletedContinuation) obj;
            // Fields are compared in declaration order through Errors.equal, and the first
            // mismatch decides false.
            if (!Errors.equal(this.result, other.result)) {
                z = false;
            } else if (!Errors.equal(this.cancelHandler, other.cancelHandler)) {
                z = false;
            } else if (!Errors.equal(this.onCancellation, other.onCancellation)) {
                z = false;
            } else if (!Errors.equal(this.idempotentResume, other.idempotentResume)) {
                z = false;
            } else if (!Errors.equal(this.cancelCause, other.cancelCause)) {
                z = false;
            } else {
                z = true;
            }
            return z;
        }
    }

    @Override
    public int hashCode() {
        Object value = this.result;
        int causeHash = 0;
        int resultHash;
        if (value == null) {
            resultHash = 0;
        } else {
            resultHash = value.hashCode();
        }
        Object field = this.cancelHandler;
        int handlerHash;
        if (field == null) {
            handlerHash = 0;
        } else {
            handlerHash = field.hashCode();
        }
        field = this.onCancellation;
        int callbackHash;
        if (field == null) {
            callbackHash = 0;
        } else {
            callbackHash = field.hashCode();
        }
        field = this.idempotentResume;
        int resumeHash;
        if (field == null) {
            resumeHash = 0;
        } else {
            resumeHash = field.hashCode();
        }
        field = this.cancelCause;
        if (field != null) {
            causeHash = field.hashCode();
        }
        // This equals (((result*31 + handler)*31 + callback)*31 + resume)*31 + cause, with each
        // null field counted as 0 and int overflow wrapping, so instances with equal fields get
        // equal hashes.
        return ((resumeHash + ((callbackHash + ((handlerHash + resultHash * 31) * 31)) * 31)) * 31) + causeHash;
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
