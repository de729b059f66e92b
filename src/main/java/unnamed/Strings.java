/*
 * concat turns null into "null"; for example, concat("a", 1, null) gives "a1null".
 */
package unnamed;

/**
 * Joins the String.valueOf of each part.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(String.valueOf(part));
        }
        return builder.toString();
    }
}
