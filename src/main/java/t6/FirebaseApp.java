package t6;

/**
 * A configured app instance.
 */
public final class FirebaseApp {

    public final String name;

    public FirebaseApp(String name) {
        this.name = name;
    }
}
