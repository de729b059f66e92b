/*
 * Implementers react in notifyCompletion, which is given nothing about how the job ended.
 */
package unnamed;

/**
 * Told when its job completes.
 */
public interface Completable {
    void notifyCompletion();
}
