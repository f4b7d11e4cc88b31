package k1;

/** Audio sink. */
public interface j_2 {

    /** An audio track configuration. */
    final class a_2 {
    }
}
