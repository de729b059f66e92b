package unnamed;

/**
 * A value saved across a suspension.
 */
public interface Holder {
}
