package unnamed;

import java.util.HashMap;

/**
 * Request key to the ArrayList of Consumers waiting for its result.
 */
public final class PendingMap extends HashMap {
}
