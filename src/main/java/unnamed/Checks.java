/*
 * Throws IllegalArgumentException or IllegalStateException with the given message; neither method
 * ever returns normally.
 */
package unnamed;

/**
 * Throws the argument and state errors that callers report with a message.
 */
public final class Checks {
    private Checks() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
