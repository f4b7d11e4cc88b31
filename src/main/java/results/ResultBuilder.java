/*
 * Collects result items in the order they are added.
 */
package results;

import java.util.ArrayList;
import java.util.List;

/**
 * Builders of result lists.
 */
public final class ResultBuilder {

    public static final class Collector {
        public final List<model.ResultItem> items = new ArrayList<>();

        /**
         * Returns this collector, so calls chain: add(a).add(b) leaves items [a, b].
         */
        public Collector add(model.ResultItem item) {
            items.add(item);
            return this;
        }
    }
}
