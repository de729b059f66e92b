package unnamed;

/**
 * The element kind that TransformFunction.FILTER keeps.
 */
public class SubElement implements Element {
}
