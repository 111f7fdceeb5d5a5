/*
 * Wraps an array as a List view.
 */
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public class ndeenihhtntueenrredejzkgf_2 {
    public static <T> List<T> ndeenihhtntueenrredegidrpdcg(T[] array) {
        // The list is fixed-size and backed by the array: set writes through to it, while add and
        // remove throw.
        return Arrays.asList(array);
    }
}
