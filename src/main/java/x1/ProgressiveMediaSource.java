package x1;

/**
 * A source of progressive media and the timeline it publishes.
 */
public final class ProgressiveMediaSource implements ProgressiveMediaPeriod.Listener {

    // -9223372036854775807L while the duration is unknown.
    public long durationUs = -9223372036854775807L;
    public boolean seekable;
    public boolean live;
    // Whether the timeline published is still a placeholder.
    public boolean placeholder = true;

    // An unset duration keeps the previous one; a change publishes a new timeline.
    public void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive) {
        if (durationUs == -9223372036854775807L) {
            durationUs = this.durationUs;
        }
        if (!placeholder && this.durationUs == durationUs && seekable == isSeekable && live == isLive) {
            return;
        }
        this.durationUs = durationUs;
        this.seekable = isSeekable;
        this.live = isLive;
        this.placeholder = false;
    }
}
