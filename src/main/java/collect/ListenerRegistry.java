package collect;

import java.util.AbstractList;
import java.util.List;

/**
 * An immutable list, in the order its items were added.
 */
public final class ListenerRegistry<E> extends AbstractList<E> {

    private final Object[] items;

    ListenerRegistry(List<E> items) {
        this.items = items.toArray();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
