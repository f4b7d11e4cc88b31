package u1;

import android.net.Uri;

import androidx.media3.exoplayer.rtsp.e_2;

/** An RTSP request: uri a, method b, headers c and body d. */
public final class k_2 {
    public final Uri a;
    public final int b;
    public final e_2 c;
    public final String d;

    public k_2(Uri a, int b, e_2 c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
