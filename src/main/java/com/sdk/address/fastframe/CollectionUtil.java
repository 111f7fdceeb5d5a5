package com.sdk.address.fastframe;

import java.util.Collection;

/**
 * Null-safe collection checks of the address pages.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
