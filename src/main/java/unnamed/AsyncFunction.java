/*
 * Handles one incoming message and hands its reply to the given Responder.
 */
package unnamed;

/**
 * A message handler that answers through a Responder.
 */
public interface AsyncFunction {
    void apply(Object args, Responder responder);
}
