package u1;

import com.google.common.collect.ImmutableList;

/** A PLAY response: the session timing and the track timings. */
public final class RtspPlayResponse {
    public final RtspSessionTiming sessionTiming;
    public final ImmutableList trackTimingList;

    public RtspPlayResponse(RtspSessionTiming sessionTiming, ImmutableList trackTimingList) {
        this.sessionTiming = sessionTiming;
        this.trackTimingList = trackTimingList;
    }
}
