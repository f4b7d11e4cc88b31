package o1;

import android.net.Uri;

/** A media chunk. */
public final class j_2 {
    /** The URL of the chunk's playlist. */
    public final Uri m;

    public j_2(Uri m) {
        this.m = m;
    }
}
