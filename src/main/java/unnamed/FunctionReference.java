/*
 * Describes one method by its owner class, name and signature; arity is its argument count, and
 * flags is kept as given.
 */
package unnamed;

/**
 * A reference to a named method, with its owner, signature and arity.
 */
public abstract class FunctionReference {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
