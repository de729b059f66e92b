/*
 * Turns an error reply into a runtime exception whose own message is the reply's message.
 */
package unnamed;

/**
 * An error carrying the code, message and details of an error reply.
 */
public class DetailedException extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public DetailedException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
