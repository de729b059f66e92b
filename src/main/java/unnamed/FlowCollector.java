/*
 * emit is given each value together with the caller's continuation.
 */
package unnamed;

/**
 * Receives the values of a flow.
 */
public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
