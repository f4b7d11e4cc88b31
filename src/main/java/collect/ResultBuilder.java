/*
 * Collects items in order in an ArrayList. build hands them to ListenerRegistry, which copies them
 * into an array, so later adds leave built lists unchanged.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds immutable lists.
 */
public final class ResultBuilder {

    public static final class Builder<E> {

        private final List<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public ListenerRegistry<E> build() {
            return new ListenerRegistry<>(items);
        }
    }
}
