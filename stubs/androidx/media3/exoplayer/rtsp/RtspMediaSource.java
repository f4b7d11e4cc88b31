// Stand-in for the media3 RTSP media source: only its playback exceptions.
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;

public final class RtspMediaSource {

    /** An RTSP playback error. */
    public static class c_2 extends IOException {

        public c_2(String message) {
            super(message);
        }

        public c_2(Throwable cause) {
            super(cause);
        }
    }

    /** SETUP over UDP was rejected (461); the period may retry over TCP. */
    public static final class d_2 extends c_2 {

        public d_2(String message) {
            super(message);
        }
    }
}
