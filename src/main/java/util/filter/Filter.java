/*
 * A generic predicate over T: accept receives an item that the annotation declares non-null, and
 * returns a boolean verdict.
 */
package util.filter;

import androidx.annotation.NonNull;

public interface Filter<T> {
    boolean accept(@NonNull T item);
}
