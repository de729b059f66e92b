package unnamed;

/**
 * A handle that something waits on.
 */
public interface Awaiter {
}
