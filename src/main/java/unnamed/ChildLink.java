/*
 * Lets a parent learn that one of its children was cancelled, and with what cause.
 */
package unnamed;

/**
 * A parent's link to a child, told when the child is cancelled.
 */
public interface ChildLink {
    boolean childCancelled(Throwable cause);
}
