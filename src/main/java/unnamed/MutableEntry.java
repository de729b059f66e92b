package unnamed;

/**
 * A map entry whose value can be set.
 */
public interface MutableEntry {
}
