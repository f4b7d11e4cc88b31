package s8;

/**
 * A feature that works with the client it is handed.
 */
public final class d_2 {

    public o.d_2 client;

    public void d(o.d_2 client) {
        this.client = client;
    }
}
