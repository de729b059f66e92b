/*
 * One shared instance, to be compared by identity.
 */
package unnamed;

/**
 * The value a lock waiter is resumed with.
 */
public final class ResumeValue {
    public static final ResumeValue INSTANCE = new ResumeValue();

    private ResumeValue() {
    }
}
