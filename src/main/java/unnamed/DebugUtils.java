/*
 * Holds the shared empty job state and formats identity hashes for debug output.
 */
package unnamed;

/**
 * The empty job state and the identity hash used in debug strings.
 */
public final class DebugUtils {
    /** The state of a job with no handlers. */
    public static final Object EMPTY_STATE = new Object();

    private DebugUtils() {
    }

    /**
     * Uses the identity hash, so an overridden hashCode doesn't matter; a hash of 255 gives "ff".
     */
    public static String identityHex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
