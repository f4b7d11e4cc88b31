// Stand-in for the media3 RTSP media source: only its playback exceptions.
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;

public final class RtspMediaSource {

    /** An RTSP playback error. */
    public static class RtspPlaybackException extends IOException {

        public RtspPlaybackException(String message) {
            super(message);
        }

        public RtspPlaybackException(Throwable cause) {
            super(cause);
        }
    }

    /** SETUP over UDP was rejected (461); the period may retry over TCP. */
    public static final class RtspUdpUnsupportedTransportException extends RtspPlaybackException {

        public RtspUdpUnsupportedTransportException(String message) {
            super(message);
        }
    }
}
