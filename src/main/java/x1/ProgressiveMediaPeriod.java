package x1;

import g2.SeekMap;

/**
 * A period of progressive media: what is known of it while it prepares.
 */
public final class ProgressiveMediaPeriod {

    public final Listener o;
    // Icy headers, when the stream sent them.
    public Object A;
    public SeekMap I;
    // Duration in microseconds.
    public long J;
    // Whether the stream is live.
    public boolean K;
    // Whether the stream's length is known.
    public boolean P;
    // The data type: 7 for a live stream, else 1.
    public int L;
    // Whether the period is prepared.
    public boolean E;

    public ProgressiveMediaPeriod(Listener listener) {
        this.o = listener;
    }

    // Finishes preparation once the seek map is known.
    public void z() {
        if (!E && I != null) {
            E = true;
        }
    }

    // Told when the source's information changes.
    public interface Listener {
    }
}
