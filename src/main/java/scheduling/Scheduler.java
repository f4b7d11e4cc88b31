package scheduling;

/**
 * Holder of the callback of scheduled work.
 */
public interface Scheduler {

    interface Callback {
    }
}
