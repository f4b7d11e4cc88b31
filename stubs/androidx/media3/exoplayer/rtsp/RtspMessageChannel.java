// Stand-in for the media3 RTSP message channel: writes messages to the session's stream.
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.common.base.Joiner;

public final class RtspMessageChannel {
    private final OutputStream output;

    public RtspMessageChannel(OutputStream output) {
        this.output = output;
    }

    /** Sends one message, its lines joined with CRLF. */
    public void send(List lines) {
        try {
            output.write(Joiner.on(RtspMessageUtil.CRLF).join(lines).getBytes(StandardCharsets.UTF_8));
            output.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
