/*
 * Immutable value of one RTSP request: target uri, method code, headers and message body.
 */
package u1;

import android.net.Uri;

import androidx.media3.exoplayer.rtsp.RtspHeaders;

/** An RTSP request: its uri, method, headers and body. */
public final class RtspRequest {
    public final Uri uri;
    /**
     * The method is held as an int code, not as its name text.
     */
    public final int method;
    public final RtspHeaders headers;
    public final String messageBody;

    public RtspRequest(Uri uri, int method, RtspHeaders headers, String messageBody) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.messageBody = messageBody;
    }
}
