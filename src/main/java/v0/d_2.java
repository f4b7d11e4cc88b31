package v0;

/** A policy violation. */
public class d_2 extends RuntimeException {

    public d_2(String message) {
        super(message);
    }
}
