package o1;

import android.net.Uri;

/** A media chunk. */
public final class HlsMediaChunk {
    /** The URL of the chunk's playlist. */
    public final Uri playlistUrl;

    public HlsMediaChunk(Uri playlistUrl) {
        this.playlistUrl = playlistUrl;
    }
}
