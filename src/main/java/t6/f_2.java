package t6;

/**
 * A configured app instance.
 */
public final class f_2 {

    public final String name;

    public f_2(String name) {
        this.name = name;
    }
}
