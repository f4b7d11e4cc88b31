// Stand-in for the media player's playlist tracker: it reloads no playlist, and records the playlists due for a reload.
package o1;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

/** Tracks media playlists. */
public final class PlaylistTracker {
    /** The playlists due for a reload, in request order. */
    public final Set<Uri> due = new LinkedHashSet<>();

    /** Asks for the media playlist at url to be reloaded. */
    public void refreshPlaylist(Uri url) {
        due.add(url);
    }
}
