/*
 * The first failure stays the one that is reported. cause must not be null, because a close
 * failure is added to it.
 */
package unnamed;

import java.io.Closeable;

/**
 * Closes a resource after a failure. A failure to close is added to that failure as suppressed.
 */
public final class ResourceCloser {
    private ResourceCloser() {
    }

    public static void closeSuppressed(Closeable c, Throwable cause) {
        try {
            c.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
