package u1;

import androidx.media3.exoplayer.rtsp.RtspHeaders;

/** A DESCRIBE response: headers a, status b and session description c. */
public final class RtspDescribeResponse {
    public final RtspHeaders a;
    public final int b;
    public final SessionDescription c;

    public RtspDescribeResponse(RtspHeaders a, int b, SessionDescription c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
