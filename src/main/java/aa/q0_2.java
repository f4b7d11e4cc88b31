package aa;

/**
 * A channel that page scripts post messages to.
 */
public class q0_2 {

    public final r0_2 c;

    public q0_2(r0_2 flutterApi) {
        this.c = flutterApi;
    }
}
