/*
 * A single shared instance, reachable only through instance because the constructor is private.
 */
package unnamed;

/**
 * The shared default value.
 */
public final class Defaults {
    public static final Defaults instance = new Defaults();

    private Defaults() {
    }
}
