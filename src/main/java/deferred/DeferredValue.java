package deferred;

import java.util.ArrayList;
import java.util.List;

/**
 * A source that arrives later; handlers registered before then are kept in "pending".
 * Whoever swaps "delegate" locks this object and registers the pending handlers on it.
 */
public final class DeferredValue {

    public inject.HandlerTarget delegate = new inject.EmptySource();
    public final List<inject.EventHandler> pending = new ArrayList<>();
}
