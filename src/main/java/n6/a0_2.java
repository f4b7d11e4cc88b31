package n6;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

/** An immutable set that keeps insertion order. */
public class a0_2<E> extends AbstractSet<E> {
    private final Object[] items;

    a0_2(Object[] items) {
        this.items = items;
    }

    public Iterator<E> o_4() {
        return (Iterator<E>) Arrays.asList(items).iterator();
    }

    @Override
    public Iterator<E> iterator() {
        return o_4();
    }

    @Override
    public int size() {
        return items.length;
    }
}
