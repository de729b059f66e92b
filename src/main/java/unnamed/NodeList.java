/*
 * Always reports itself active and gives itself as its list, so a job whose state is a NodeList is
 * handled as active.
 */
package unnamed;

/**
 * The head of a job's list of nodes; an active state whose list is itself.
 */
public final class NodeList extends JobBase implements Incomplete {
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final NodeList getList() {
        return this;
    }
}
