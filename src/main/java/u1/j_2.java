package u1;

/** A PLAY response: session timing a and track timings b. */
public final class j_2 {
    public final l_2 a;
    public final n6.v_2 b;

    public j_2(l_2 a, n6.v_2 b) {
        this.a = a;
        this.b = b;
    }
}
