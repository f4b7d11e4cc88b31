package scheduler;

/**
 * Schedules delivery again for every stored context.
 */
public final class WorkInitializer {

    public final Store store;
    public final Scheduler scheduler;

    public WorkInitializer(Store store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    // The contexts that still hold events.
    public interface Store {
        Iterable<runtime.DeliveryContext> loadContexts();
    }

    // Schedules an upload job for a context; attempt counts from 1.
    public interface Scheduler {
        void schedule(runtime.DeliveryContext ctx, int attempt);
    }
}
