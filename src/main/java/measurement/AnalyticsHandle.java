package measurement;

/**
 * The analytics connector: takes one listener registration.
 */
public final class AnalyticsHandle {

    private Registration registration;

    // Null when a listener is already registered.
    public synchronized Registration register() {
        if (registration != null) {
            return null;
        }
        registration = new Registration();
        return registration;
    }

    public static final class Registration {
    }
}
