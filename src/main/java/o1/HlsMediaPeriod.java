package o1;

/** A media period whose playlists tracker b keeps fresh. */
public final class HlsMediaPeriod {
    public final PlaylistTracker b;

    public HlsMediaPeriod(PlaylistTracker b) {
        this.b = b;
    }

    /** The period's callback for its sample stream wrappers. */
    public static final class SampleStreamWrapperCallback implements HlsSampleStreamWrapper.Callback {
        public final HlsMediaPeriod this$0;

        public SampleStreamWrapperCallback(HlsMediaPeriod this$0) {
            this.this$0 = this$0;
        }
    }
}
