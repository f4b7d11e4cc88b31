/*
 * Immutable value holding the headers, the status code and the session description of an RTSP
 * DESCRIBE response.
 */
package u1;

import androidx.media3.exoplayer.rtsp.RtspHeaders;

/** A DESCRIBE response: its headers, status and session description. */
public final class RtspDescribeResponse {
    public final RtspHeaders headers;
    /**
     * The RTSP status code, kept as a plain int.
     */
    public final int status;
    public final SessionDescription sessionDescription;

    public RtspDescribeResponse(RtspHeaders headers, int status, SessionDescription sessionDescription) {
        this.headers = headers;
        this.status = status;
        this.sessionDescription = sessionDescription;
    }
}
