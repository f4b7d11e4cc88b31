package o1;

/** A sample stream wrapper with its callback c. */
public final class o_2 {
    public final a_2 c;

    public o_2(a_2 c) {
        this.c = c;
    }

    public interface a_2 {
    }
}
