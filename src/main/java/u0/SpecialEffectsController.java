/*
 * Holds two mutable lists of operations, pending and running, and an empty Operation type.
 */
package u0;

import java.util.ArrayList;
import java.util.List;

/** Holds pending and running operations. */
public final class SpecialEffectsController {
    public final List pendingOperations = new ArrayList();
    public final List runningOperations = new ArrayList();

    public static final class Operation {
    }
}
