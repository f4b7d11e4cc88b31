package uploads;

/**
 * Uploads stored events.
 */
public final class UploadRunner {

    public final Store store;

    public UploadRunner(Store store) {
        this.store = store;
    }

    public interface Store {
        // Deletes the events past their retention.
        void cleanUp();
    }
}
