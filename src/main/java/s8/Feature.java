package s8;

/**
 * A feature that works with the client it is handed.
 */
public final class Feature {

    public o.Client client;

    public void setClient(o.Client client) {
        this.client = client;
    }
}
