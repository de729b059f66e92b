/*
 * Builds the success reply for a certificate field.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a certificate field as a success reply.
 */
public final class CertUtils {
    private CertUtils() {
    }

    /** The success reply: a one-element list holding value. */
    public static List parse(Object value) {
        // The list is immutable and keeps a null value as its one element.
        return Collections.singletonList(value);
    }
}
