package o1;

/** A media period whose playlists tracker b keeps fresh. */
public final class m_2 {
    public final PlaylistTracker b;

    public m_2(PlaylistTracker b) {
        this.b = b;
    }

    /** The period's callback for its sample stream wrappers. */
    public static final class a_2 implements o_2.a_2 {
        public final m_2 this$0;

        public a_2(m_2 this$0) {
            this.this$0 = this$0;
        }
    }
}
