package u1;

import com.google.common.collect.ImmutableList;

/** A PLAY response: session timing a and track timings b. */
public final class RtspPlayResponse {
    public final RtspSessionTiming a;
    public final ImmutableList b;

    public RtspPlayResponse(RtspSessionTiming a, ImmutableList b) {
        this.a = a;
        this.b = b;
    }
}
