/*
 * execute calls the task's body with flag, boxed to Boolean, and returns whatever the body
 * returns.
 */
package unnamed;

/**
 * A task whose body suspends and is re-entered through its continuation.
 */
public final class SuspendingTask {
    public final SuspendFunction body;

    public SuspendingTask(SuspendFunction body) {
        this.body = body;
    }

    public static Object execute(SuspendingTask task, boolean flag, SuspendContinuation continuation) {
        return task.body.invoke(flag, continuation);
    }
}
