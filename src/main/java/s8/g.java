package s8;

/** A registry entry with its record f (nullable). */
public final class g {
    public final f_2 f;

    public g(f_2 f) {
        this.f = f;
    }
}
