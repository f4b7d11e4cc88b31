package n1;

import android.os.Looper;

import b1.Format;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Manages DRM sessions: one per format, acquired on the playback looper.
 */
public final class DefaultDrmSessionManager {

    // Prepare calls not yet released; 0 means released.
    public int prepareCallsCount;
    // The playback looper.
    public Looper playbackLooper;
    // References taken before the player needed them.
    public final Set<PreacquiredSessionReference> preacquiredSessionReferences = new HashSet<>();
    public final Map<Format, Session> sessions = new HashMap<>();

    // Acquires the session for format, reusing the one it already has.
    public Session acquireSession(Looper looper, DrmSessionEventListener.EventDispatcher dispatcher, Format format, boolean releasePreacquiredBeforeRetry) {
        Session session = sessions.get(format);
        if (session == null) {
            session = new Session(looper, dispatcher);
            sessions.put(format, session);
        }
        session.references++;
        return session;
    }

    // A DRM session and the count of its holders.
    public static final class Session {

        public final Looper looper;
        public final DrmSessionEventListener.EventDispatcher dispatcher;
        public int references;

        Session(Looper looper, DrmSessionEventListener.EventDispatcher dispatcher) {
            this.looper = looper;
            this.dispatcher = dispatcher;
        }
    }

    // A session reference taken ahead of use.
    public static final class PreacquiredSessionReference {

        public final DefaultDrmSessionManager manager;
        public final DrmSessionEventListener.EventDispatcher eventDispatcher;
        public Session session;
        // Whether the reference was released.
        public boolean isReleased;

        public PreacquiredSessionReference(DefaultDrmSessionManager manager, DrmSessionEventListener.EventDispatcher dispatcher) {
            this.manager = manager;
            this.eventDispatcher = dispatcher;
        }
    }
}
