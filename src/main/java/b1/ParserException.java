/*
 * Checked IOException with a message and cause; the static factory only forwards both to the
 * constructor.
 */
package b1;

import java.io.IOException;

/** A malformed RTSP or SDP message. */
public final class ParserException extends IOException {

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException createForMalformedManifest(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
