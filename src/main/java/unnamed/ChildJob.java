/*
 * A node tied to a parent JobHandle that detaches itself when notifyCompletion runs. If the
 * parent's state is this node alone, it is swapped back to EMPTY_STATE. If the state is an
 * Incomplete with a node list, this node's successor link is replaced by a NodeMarker. Otherwise
 * nothing changes. The job field must be set first.
 */
package unnamed;

public abstract class ChildJob extends JobBase implements Completable, Awaiter, Incomplete {
    public JobHandle job;

    @Override
    public final void notifyCompletion() {
        var parent = requireJob();
        for (Object state;;) {
            state = parent.getState();
            if (state instanceof ChildJob) {
                if (state != this) {
                    break;
                }
                // The parent still points at this node alone: swap it back to the empty state.
                do {
                    // A failed CAS is retried while the state still equals this node, and once the
                    // state changes the outer loop reads it again.
                    if (JobHandle.STATE_REF.compareAndSet(parent, state, DebugUtils.EMPTY_STATE)) {
                        return;
                    }
                } while (JobHandle.STATE_REF.get(parent) == state);
            } else if (state instanceof Incomplete) {
                if (((Incomplete) state).getList() != null) {
                    while (true) {
                        var successor = nextNode();
                        // A successor that is already a NodeMarker, or that is this node itself,
                        // ends the removal with no change.
                        if ((successor instanceof NodeMarker) || (successor == this)) {
                            return;
                        }
                        var node = (JobBase) successor;
                        // One marker is created per successor and cached on it, so later removals
                        // reuse the same wrapper.
                        var nextRef = (NodeMarker) JobBase.NODE_UPDATER.get(node);
                        if (nextRef == null) {
                            nextRef = new NodeMarker(node);
                            JobBase.NODE_UPDATER.set(node, nextRef);
                        }
                        do {
                            // A successful swap is followed by repairPrev on the successor, and a
                            // changed link sends the loop back to nextNode.
                            if (JobBase.STATE_UPDATER.compareAndSet(this, successor, nextRef)) {
                                node.repairPrev();
                                return;
                            }
                        } while (JobBase.STATE_UPDATER.get(this) == successor);
                    }
                }
                break;
            } else {
                break;
            }
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final NodeList getList() {
        return null;
    }

    public JobHandle getParent() {
        return requireJob();
    }

    public final JobHandle requireJob() {
        if (job == null) {
            // Reached when requireJob runs before job is assigned; toString goes through this path
            // too.
            Errors.throwUninitialized("job");
        }
        return job;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugUtils.identityHex(this) + "[job@" + DebugUtils.identityHex(requireJob()) + ']';
    }
}
