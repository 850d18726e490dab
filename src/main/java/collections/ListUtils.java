/*
 * Reads lists from the end: n of 1 gives the last element, while 0 or more than the size throws.
 */
package collections;

import java.util.List;

public final class ListUtils {

    /**
     * The n-th element counted from the end: 1 is the last.
     */
    public static <T> T fromEnd(int n, List<T> list) {
        return list.get(list.size() - n);
    }
}
