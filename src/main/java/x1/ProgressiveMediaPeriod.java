package x1;

import g2.SeekMap;

/**
 * A period of progressive media: what is known of it while it prepares.
 */
public final class ProgressiveMediaPeriod {

    public final Listener listener;
    // Icy headers, when the stream sent them.
    public Object icyHeaders;
    public SeekMap seekMap;
    // Duration in microseconds.
    public long durationUs;
    // Whether the stream is live.
    public boolean isLive;
    // Whether the stream's length is known.
    public boolean isLengthKnown;
    // The data type: 7 for a live stream, else 1.
    public int dataType;
    // Whether the period is prepared.
    public boolean prepared;

    public ProgressiveMediaPeriod(Listener listener) {
        this.listener = listener;
    }

    // Finishes preparation once the seek map is known.
    public void maybeFinishPrepare() {
        if (!prepared && seekMap != null) {
            prepared = true;
        }
    }

    // Told when the source's information changes.
    public interface Listener {
    }
}
