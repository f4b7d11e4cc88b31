package v0;

public final class b_2 {
    /** The default policy. */
    public static c_2 a = new c_2();

    public static final class c_2 {
    }
}
