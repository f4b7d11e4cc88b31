package b1;

import java.io.IOException;

/** A malformed RTSP or SDP message. */
public final class u_2 extends IOException {

    public u_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static u_2 b(String message, Throwable cause) {
        return new u_2(message, cause);
    }
}
