/*
 * completion is the next continuation up the chain; invokeSuspend runs this step with the result
 * it is resumed with.
 */
package unnamed;

/**
 * A suspended computation, resumed with a result, that completes into its completion.
 */
public abstract class Continuation {
    public final Continuation completion;

    public Continuation(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
