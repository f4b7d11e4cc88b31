package guard;

/**
 * Argument checks made before a value is used.
 */
public final class Guard {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
