package s8;

/** Says whether an entry is kept. */
public interface Retention {
    boolean j();
}
