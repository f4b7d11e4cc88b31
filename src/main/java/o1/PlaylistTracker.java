package o1;

import android.net.Uri;

/** Tracks media playlists. */
public interface PlaylistTracker {

    /** Reloads the media playlist at url. */
    void m(Uri url);
}
