/*
 * Stores values by integer key in one of two forms picked by create: an array slot per key when
 * every key is positive and the key range is small or densely filled, or the source map otherwise.
 * The base constructor also keeps all values in a list ordered by ascending key, so getValues
 * iterates in key order whichever form is used.
 */
package app.message2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public abstract class IndexedValues<T> {

    public static final int maxDenseSize = 64;

    /**
     * Above a max key of 64, the map size divided by the max key must exceed this ratio; for
     * example 80 keys with max key 80 gives 1.0 and uses an array, while keys 1, 2 and 100 give
     * 0.03 and keep the map.
     */
    public static final float minDensity = 0.75f;

    public static final Comparator<? super Map.Entry<Integer, ?>> keyComparator = new Comparator<Map.Entry<Integer, ?>>() {
        @Override
        public int compare(final Map.Entry<Integer, ?> lhs, final Map.Entry<Integer, ?> rhs) {
            return lhs.getKey().compareTo(rhs.getKey());
        }
    };

    public abstract boolean hasKey(int i);

    public abstract T get(int i);

    public List<T> values;

    public IndexedValues(final Map<Integer, T> map) {
        this.values = sortedValues(map);
    }

    // Uses an array indexed by key when the keys are positive and small or densely packed, a map
    // otherwise
    public static <T> IndexedValues<T> create(final Map<Integer, T> map) {
        // An empty map yields -1 here, which passes isDense and the vacuous positive-key check, so
        // it gets a zero-length array.
        final int maxKey = maxKey(map);
        // Both tests must hold, because the array constructor throws on any key at or below zero.
        if (isDense(map.size(), maxKey) && hasOnlyPositiveKeys(map)) {
            return ArrayIndexedValues.of(map, maxKey);
        }
        return MapIndexedValues.of(map);
    }

    private static <T> boolean hasOnlyPositiveKeys(final Map<Integer, T> map) {
        for (final int i : map.keySet()) {
            if (i <= 0) {
                return false;
            }
        }
        return true;
    }

    public static <T> int maxKey(final Map<Integer, T> map) {
        int max = -1;
        for (final int i : map.keySet()) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    public static <T> List<T> sortedValues(final Map<Integer, T> map) {
        // The tree set sorts entries by key as they are added, and their values are then copied
        // into a new list in that order.
        final TreeSet<Map.Entry<Integer, T>> entries = new TreeSet<Map.Entry<Integer, T>>(keyComparator);
        entries.addAll(map.entrySet());
        final List<T> sortedValues = new ArrayList<T>();
        for (final Map.Entry<Integer, T> e : entries) {
            sortedValues.add(e.getValue());
        }
        return sortedValues;
    }

    public static boolean isDense(final int numberOfValues, final int maxKey) {
        return maxKey <= maxDenseSize || (float) numberOfValues / maxKey > minDensity;
    }

    public Collection<T> getValues() {
        return this.values;
    }

    public static final class MapIndexedValues<T> extends IndexedValues<T> {

        public Map<Integer, T> map;

        public MapIndexedValues(final Map<Integer, T> map) {
            super(map);
            this.map = map;
        }

        public static <T> MapIndexedValues<T> of(final Map<Integer, T> map) {
            return new MapIndexedValues<T>(map);
        }

        @Override
        public T get(final int i) {
            return this.map.get(i);
        }

        @Override
        public boolean hasKey(final int i) {
            return this.map.containsKey(i);
        }
    }

    public static final class ArrayIndexedValues<T> extends IndexedValues<T> {

        public Object[] array;
        public int maxKey;

        public ArrayIndexedValues(final Map<Integer, T> map, final int maxKey) {
            super(map);
            this.maxKey = maxKey;
            // One slot per key from 0 to maxKey; slot 0 stays empty because keys must be positive,
            // and a missing key leaves its slot null.
            this.array = new Object[maxKey + 1];
            for (Map.Entry<Integer, T> e : map.entrySet()) {
                final Integer key = e.getKey();
                if (key > 0) {
                    this.array[key] = e.getValue();
                } else {
                    throw new IllegalArgumentException("Input map key is negative or zero");
                }
            }
        }

        public static <T> ArrayIndexedValues<T> of(final Map<Integer, T> map, final int maxKey) {
            return new ArrayIndexedValues<T>(map, maxKey);
        }

        @Override
        public T get(final int i) {
            // Keys above maxKey fall outside the array, so they read as absent instead of indexing
            // past its end.
            if (i > maxKey) {
                return null;
            }
            return (T) this.array[i];
        }

        @Override
        public boolean hasKey(final int i) {
            if (i > this.maxKey) {
                return false;
            }
            // A null slot counts as absent, so a key mapped to null in the source map reports
            // false here, while MapIndexedValues.hasKey would report true.
            return this.array[i] != null;
        }
    }
}
