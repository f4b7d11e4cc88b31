package v0;

/** A policy violation. */
public class Violation extends RuntimeException {

    public Violation(String message) {
        super(message);
    }
}
