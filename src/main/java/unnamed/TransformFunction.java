/*
 * One-argument functions shared as four constants, with invoke choosing the behavior by kind.
 * FILTER passes SubElement values through and maps other elements to null. CANONICAL_PATH wraps a
 * file's canonical absolute path. ENTRY_TO_STRING formats a PreferenceKey entry as an indented
 * line, and CONTEXT_CHECK ignores its argument and returns Defaults.instance. Every exception,
 * checked or not, leaves invoke unchanged through rethrow.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public final class TransformFunction extends BaseLambda implements Callback {

    public TransformFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    public static final TransformFunction FILTER = new TransformFunction(1, 0);
    public static final TransformFunction CANONICAL_PATH = new TransformFunction(1, 1);
    public static final TransformFunction ENTRY_TO_STRING = new TransformFunction(1, 2);
    public static final TransformFunction CONTEXT_CHECK = new TransformFunction(1, 3);

    public final int kind;

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (kind) {
                case 0: {
                    Element element = (Element) arg;
                    // Any element that is not a SubElement, null included, yields null.
                    return element instanceof SubElement ? element : null;
                }
                case 1: {
                    File file = (File) arg;
                    // getCanonicalFile resolves the path through the file system and may throw
                    // IOException, which the catch below rethrows unwrapped.
                    String path = file.getCanonicalFile().getAbsolutePath();
                    return new CanonicalPath(path);
                }
                case 2: {
                    Map.Entry entry = (Map.Entry) arg;
                    Object value = entry.getValue();
                    String text;
                    // Byte arrays are listed element by element, since String.valueOf on an array
                    // would not show its contents. Example: {1, -2} gives "[1, -2]", and bytes
                    // print as signed values.
                    if (value instanceof byte[]) {
                        byte[] bytes = (byte[]) value;
                        StringBuilder builder = new StringBuilder();
                        builder.append("[");
                        int count = 0;
                        for (byte b : bytes) {
                            // count starts at 0, so the separator is written before every element
                            // except the first.
                            if (++count > 1) {
                                builder.append(", ");
                            }
                            builder.append(String.valueOf(b));
                        }
                        builder.append("]");
                        text = builder.toString();
                    } else {
                        text = String.valueOf(entry.getValue());
                    }

                    // Example: key name "theme" with value true gives "  theme = true". A key that
                    // is not a PreferenceKey throws ClassCastException.
                    return "  " + ((PreferenceKey) entry.getKey()).name + " = " + text;
                }
                default:
                    // Kind 3, and any other unmatched kind, returns the same Defaults.instance
                    // whatever the argument.
                    return Defaults.instance;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only lets the catch block end without
            // a return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op, so the original Throwable is thrown as it is
        // while callers need no throws clause for it.
        throw (T) thrown;
    }

}
