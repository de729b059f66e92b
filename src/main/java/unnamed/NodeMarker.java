/*
 * node is the successor that the removed node pointed to when it was removed.
 */
package unnamed;

/**
 * Stands in a removed node's next link, pointing at its successor.
 */
public final class NodeMarker {
    public final JobBase node;

    public NodeMarker(JobBase node) {
        this.node = node;
    }
}
