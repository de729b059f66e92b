/*
 * respond hands the Result itself to complete, so both paths end in complete.
 */
package unnamed;

/**
 * Receives the reply to a message.
 */
public interface Responder {
    void complete(Object reply);

    default void respond(Result result) {
        complete(result);
    }
}
