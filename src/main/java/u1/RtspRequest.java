package u1;

import android.net.Uri;

import androidx.media3.exoplayer.rtsp.RtspHeaders;

/** An RTSP request: uri a, method b, headers c and body d. */
public final class RtspRequest {
    public final Uri a;
    public final int b;
    public final RtspHeaders c;
    public final String d;

    public RtspRequest(Uri a, int b, RtspHeaders c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
