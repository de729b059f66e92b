package unnamed;

/**
 * Proof of a successful tryResume, handed to completeResume.
 */
public final class ResumeToken {
}
