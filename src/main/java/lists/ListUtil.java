/*
 * Wraps one element in an immutable one-element list, which may hold null.
 */
package lists;

import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtil {

    public static List<Object> listOf(Object element) {
        return Collections.singletonList(element);
    }
}
