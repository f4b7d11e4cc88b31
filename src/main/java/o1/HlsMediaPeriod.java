package o1;

/** A media period whose playlist tracker keeps its playlists fresh. */
public final class HlsMediaPeriod {
    public final PlaylistTracker playlistTracker;

    public HlsMediaPeriod(PlaylistTracker playlistTracker) {
        this.playlistTracker = playlistTracker;
    }

    /** The period's callback for its sample stream wrappers. */
    public static final class SampleStreamWrapperCallback implements HlsSampleStreamWrapper.Callback {
        public final HlsMediaPeriod period;

        public SampleStreamWrapperCallback(HlsMediaPeriod period) {
            this.period = period;
        }
    }
}
