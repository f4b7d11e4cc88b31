package w7;

/** Supplies a value on demand. */
public interface Provider {
    Object get();
}
