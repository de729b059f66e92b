/*
 * equal treats two nulls as equal and otherwise uses a.equals(b); throwUninitialized always
 * throws, naming the field.
 */
package unnamed;

/**
 * Null-safe equality and the error for a field read before it is set.
 */
public final class Errors {
    private Errors() {
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
