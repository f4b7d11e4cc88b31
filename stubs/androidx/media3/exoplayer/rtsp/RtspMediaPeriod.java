// Stand-in for the media3 RTSP media period: only its listener of client events.
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;
import java.util.List;

import u1.RtspSessionTiming;

public final class RtspMediaPeriod {

    /** Records what the RTSP client reports, for the period to act on. */
    public static final class InternalListener {
        /** The preparation error, thrown on the period's next check. */
        public IOException preparationError;
        public RtspSessionTiming timing;
        public List tracks;
        public IOException playbackError;
        public boolean setupCompleted;
        public long startPositionUs = RtspSessionTiming.UNSET;
        public List trackTimings;

        /** The session timeline request failed. */
        public void onSessionTimelineRequestFailed(String message, Throwable cause) {
            preparationError = cause == null ? new IOException(message) : new IOException(message, cause);
        }

        void timelineUpdated(RtspSessionTiming timing, List tracks) {
            this.timing = timing;
            this.tracks = tracks;
        }

        void playbackError(RtspMediaSource.RtspPlaybackException error) {
            playbackError = error;
        }

        void setupCompleted() {
            setupCompleted = true;
        }

        void playbackStarted(long startPositionUs, List trackTimings) {
            this.startPositionUs = startPositionUs;
            this.trackTimings = trackTimings;
        }
    }
}
