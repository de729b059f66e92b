/*
 * Nodes start linked to themselves in both directions, so a lone node forms an empty ring. The two
 * updaters let next and removedRef be swapped atomically. repairPrev restores a back link after
 * neighbouring nodes are removed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A node of a lock-free doubly linked list. A removed node's next holds a NodeMarker for its
 * successor; each node caches the marker that points at it.
 */
public abstract class JobBase {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(JobBase.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater NODE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(JobBase.class, NodeMarker.class, "removedRef");

    public volatile Object next = this;
    public volatile Object prev = this;
    public volatile NodeMarker removedRef;

    public final Object nextNode() {
        return next;
    }

    /** Walks back past removed predecessors and links the live one to this node. */
    public final void repairPrev() {
        JobBase live = (JobBase) prev;
        // A predecessor whose next is a NodeMarker has been removed, so the walk goes on past it
        // to the one before.
        while (live.next instanceof NodeMarker) {
            live = (JobBase) live.prev;
        }
        prev = live;
        live.next = this;
    }
}
