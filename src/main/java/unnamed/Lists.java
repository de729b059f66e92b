/*
 * listOf wraps the items in a fixed-size view that rejects every change; a call with no items
 * gives an empty list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds unmodifiable lists. Null items are kept.
 */
public final class Lists {
    private Lists() {
    }

    public static List listOf(Object... items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }
}
