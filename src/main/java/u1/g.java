package u1;

import androidx.media3.exoplayer.rtsp.e_2;

/** A DESCRIBE response: headers a, status b and session description c. */
public final class g {
    public final e_2 a;
    public final int b;
    public final SessionDescription c;

    public g(e_2 a, int b, SessionDescription c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
