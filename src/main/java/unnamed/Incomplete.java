/*
 * State contract giving whether a state is active and its node list, which ChildJob reports as
 * null.
 */
package unnamed;

public interface Incomplete {

    boolean isActive();


    NodeList getList();
}
