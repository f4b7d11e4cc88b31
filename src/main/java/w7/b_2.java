package w7;

/** Supplies a value on demand. */
public interface b_2 {
    Object get();
}
