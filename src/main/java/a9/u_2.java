/*
 * Throws NullPointerException when value is null; otherwise does nothing.
 */
package a9;

import java.util.Objects;

public final class u_2 {

    public static void m(Object value) {
        Objects.requireNonNull(value);
    }
}
