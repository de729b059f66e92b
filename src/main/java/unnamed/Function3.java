/*
 * invoke takes two plain arguments, with the continuation last.
 */
package unnamed;

/**
 * A suspending function of two arguments and a continuation.
 */
public interface Function3 {
    Object invoke(Object p1, Object p2, Continuation p3);
}
