package u1;

import com.google.common.collect.ImmutableList;

/** A PLAY response: session timing a and track timings b. */
public final class j_2 {
    public final l_2 a;
    public final ImmutableList b;

    public j_2(l_2 a, ImmutableList b) {
        this.a = a;
        this.b = b;
    }
}
