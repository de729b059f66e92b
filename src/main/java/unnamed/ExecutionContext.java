package unnamed;

/**
 * The context a continuation runs in.
 */
public final class ExecutionContext {
}
