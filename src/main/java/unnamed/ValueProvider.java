/*
 * One no-argument method that returns an object, which callers cast themselves.
 */
package unnamed;

/**
 * Supplies a value.
 */
public interface ValueProvider {
    Object provide();
}
