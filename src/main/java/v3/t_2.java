package v3;

/** Joins parts with a separator. */
public final class t_2 {
    private final String separator;

    public t_2(String separator) {
        this.separator = separator;
    }

    public String e(Iterable parts) {
        StringBuilder out = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                out.append(separator);
            }
            first = false;
            out.append(part.toString());
        }
        return out.toString();
    }
}
