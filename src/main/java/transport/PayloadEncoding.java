package transport;

/**
 * The encoding of stored payloads, by name.
 */
public final class PayloadEncoding {

    private final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
