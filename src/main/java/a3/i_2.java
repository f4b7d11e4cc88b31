package a3;

/** Argument and state guards. */
public final class i_2 {

    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void q(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
