// Stand-in for the media player's playlist tracker: it loads no playlist, and records the loads it was asked to start.
package p1;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the playlists of a stream.
 */
public final class DefaultHlsPlaylistTracker {

    // One media playlist.
    public final class MediaPlaylistBundle {

        // Whether a load is pending.
        public boolean loadPending;
        public final List<Uri> loads = new ArrayList<>();

        // Records that a load of the playlist from uri was asked for; nothing is loaded.
        public void loadPlaylist(Uri uri) {
            loads.add(uri);
        }
    }
}
