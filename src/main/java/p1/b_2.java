package p1;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the playlists of a stream.
 */
public final class b_2 {

    // One media playlist.
    public final class b_3 {

        // Whether a load is pending.
        public boolean q;
        public final List<Uri> loads = new ArrayList<>();

        // Starts loading the playlist from uri now.
        public void d(Uri uri) {
            loads.add(uri);
        }
    }
}
