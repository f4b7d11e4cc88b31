package s8;

/** A record state that asks val$a whether to keep the entry. */
public final class h_2$a implements e_2 {
    public final Retention val$a;

    public h_2$a(Retention val$a) {
        this.val$a = val$a;
    }
}
