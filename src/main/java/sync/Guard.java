package sync;

/**
 * Holder of a critical section.
 */
public interface Guard {

    interface Section {
        Object perform();
    }
}
