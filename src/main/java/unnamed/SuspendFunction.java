/*
 * invoke takes one argument and the continuation to resume.
 */
package unnamed;

/**
 * A suspending function of one argument.
 */
public interface SuspendFunction {
    Object invoke(Object arg, Continuation continuation);
}
