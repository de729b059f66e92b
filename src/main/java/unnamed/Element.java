package unnamed;

/**
 * An element that TransformFunction.FILTER sorts out.
 */
public interface Element {
}
