/*
 * A one-argument function that returns a result, used here as a cancellation handler.
 */
package unnamed;

/**
 * A single-argument function.
 */
public interface Callback {
    Object invoke(Object arg);
}
