package u0;

import java.util.ArrayList;
import java.util.List;

/** Holds pending (b) and running (c) operations. */
public final class r0_2 {
    public final List b = new ArrayList();
    public final List c = new ArrayList();

    public static final class b_2 {
    }
}
