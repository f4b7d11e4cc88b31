package s8;

/** An entry's record: its state a, kept under a key in the registry's pending map. */
public final class f_2 {
    public final e_2 a;
    private final Object key;

    public f_2(e_2 a, Object key) {
        this.a = a;
        this.key = key;
    }

    /** The key of the pending record; nullable. */
    public Object a() {
        return key;
    }
}
