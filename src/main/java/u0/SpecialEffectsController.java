package u0;

import java.util.ArrayList;
import java.util.List;

/** Holds pending (b) and running (c) operations. */
public final class SpecialEffectsController {
    public final List b = new ArrayList();
    public final List c = new ArrayList();

    public static final class Operation {
    }
}
