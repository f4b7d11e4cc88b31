package n1;

import android.os.Looper;

import b1.m_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Manages DRM sessions: one per format, acquired on the playback looper.
 */
public final class b_2 {

    // Prepare calls not yet released; 0 means released.
    public int p;
    // The playback looper.
    public Looper t;
    // References taken before the player needed them.
    public final Set<d_2> n = new HashSet<>();
    public final Map<m_2, c_2> sessions = new HashMap<>();

    // Acquires the session for format, reusing the one it already has.
    public c_2 f(Looper looper, g.a_2 dispatcher, m_2 format, boolean releasePreacquiredBeforeRetry) {
        c_2 session = sessions.get(format);
        if (session == null) {
            session = new c_2(looper, dispatcher);
            sessions.put(format, session);
        }
        session.references++;
        return session;
    }

    // A DRM session and the count of its holders.
    public static final class c_2 {

        public final Looper looper;
        public final g.a_2 dispatcher;
        public int references;

        c_2(Looper looper, g.a_2 dispatcher) {
            this.looper = looper;
            this.dispatcher = dispatcher;
        }
    }

    // A session reference taken ahead of use.
    public static final class d_2 {

        public final b_2 this$0;
        public final g.a_2 a;
        public c_2 b;
        // Whether the reference was released.
        public boolean c;

        public d_2(b_2 manager, g.a_2 dispatcher) {
            this.this$0 = manager;
            this.a = dispatcher;
        }
    }
}
