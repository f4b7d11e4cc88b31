package n6;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/** An immutable list; the mutators throw UnsupportedOperationException. */
public abstract class v_2<E> extends AbstractList<E> implements RandomAccess {
    /** The iterator of the empty list. */
    public static final b_2 b = new b_2(new Object[0]);

    /** An immutable copy, or c itself when it is already immutable. */
    public static <E> v_2<E> q(Collection<? extends E> c) {
        if (c instanceof v_2) {
            return (v_2<E>) c;
        }
        return new o0_2<>(c.toArray());
    }

    /** Collects elements and builds an immutable list. */
    public static final class a_2<E> {
        private final List<Object> elements = new ArrayList<>();

        public a_2<E> c(Object element) {
            elements.add(element);
            return this;
        }

        public o0_2<E> f() {
            return new o0_2<>(elements.toArray());
        }
    }

    /** Iterates over an array. */
    public static final class b_2 implements java.util.Iterator<Object> {
        private final Object[] items;
        private int next;

        b_2(Object[] items) {
            this.items = items;
        }

        @Override
        public boolean hasNext() {
            return next < items.length;
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return items[next++];
        }
    }
}
