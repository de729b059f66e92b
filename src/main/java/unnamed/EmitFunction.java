/*
 * Exposes FlowCollector.emit as a singleton three-argument function of collector, value and
 * continuation.
 */
package unnamed;

public final class EmitFunction extends FunctionReference implements Function3 {
    public static final EmitFunction INSTANCE = new EmitFunction(3, FlowCollector.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object collector, Object value, Continuation continuation) {
        // collector must be a FlowCollector. The result of emit is returned unchanged.
        return ((FlowCollector) collector).emit(value, continuation);
    }

    /**
     * Passes arity, declaring class, name, JVM signature and flags unchanged to FunctionReference.
     */
    public EmitFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
