/*
 * Wraps a preference's name; equality is by identity, since equals is not overridden.
 */
package unnamed;

/**
 * The key of a stored preference.
 */
public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }
}
