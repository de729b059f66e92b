/*
 * Lets a parent pass its own cancellation down to a child.
 */
package unnamed;

/**
 * A child task, told when its parent is cancelled.
 */
public interface ChildTask {
    void parentCancelled(JobHandle parent);
}
