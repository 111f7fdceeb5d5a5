package nav;

/**
 * Comparing doubles with a tolerance.
 */
public final class DoubleCompat {
    public static final double EPSILON = 1e-9;

    private DoubleCompat() {
    }

    /** True when the two values differ by less than EPSILON. */
    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }
}
