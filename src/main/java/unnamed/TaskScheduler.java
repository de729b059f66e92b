/*
 * schedule takes one task; when it runs is up to the implementer.
 */
package unnamed;

/**
 * Runs scheduled tasks.
 */
public interface TaskScheduler {
    void schedule(ScheduledTask task);
}
