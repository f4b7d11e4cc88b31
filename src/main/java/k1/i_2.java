package k1;

import android.os.Handler;

/** Listener of audio renderer events. */
public interface i_2 {

    /** Audio enabled, with its decoder counters. */
    default void i(i1.e_2 counters) {
    }

    /** Audio decoder released. */
    default void g(String decoderName) {
    }

    /** An audio sink or codec error. */
    default void r(Exception error) {
    }

    /** Audio track released. */
    default void f(j_2.a_2 config) {
    }

    /** Dispatches events to listener b on handler a (null drops them). */
    final class a_2 {
        public final Handler a;
        public final i_2 b;

        public a_2(Handler a, i_2 b) {
            this.a = a;
            this.b = b;
        }
    }
}
