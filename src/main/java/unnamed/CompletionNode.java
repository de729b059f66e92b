/*
 * Subclasses implement handle, which is given the cause the job ended with.
 */
package unnamed;

/**
 * A job node that handles its job's completion or cancellation.
 */
public abstract class CompletionNode extends ChildJob {
    public abstract void handle(Throwable cause);
}
