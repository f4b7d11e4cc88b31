package n6;

/** An immutable list backed by an array. */
public final class o0_2<E> extends v_2<E> {
    /** The empty list. */
    public static final o0_2 e = new o0_2<>(new Object[0]);

    private final Object[] items;

    o0_2(Object[] items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
