package k1;

/** Audio sink. */
public interface j_2 {

    /** An audio track configuration. */
    final class a_2 {
    }

    /** Listener of the sink's events. */
    interface d_2 {
    }
}
