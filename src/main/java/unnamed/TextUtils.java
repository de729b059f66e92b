/*
 * Keeps max - 1 characters and adds one ellipsis, so a cut result is exactly max characters long;
 * for example, "abcdef" with max 4 gives "abc…".
 */
package unnamed;

/**
 * Shortens text to at most max characters, ending a cut text with an ellipsis.
 */
public final class TextUtils {
    private TextUtils() {
    }

    public static String shorten(String text, int max) {
        if (text.length() <= max) {
            return text;
        }
        return text.substring(0, max - 1) + "\u2026";
    }
}
