/*
 * Static constants in one class: counters, retry limits, type codes, map keys and time spans in
 * milliseconds.
 */
package app.core;

public class AppConstants {
    public static final int ZERO_INT = 0;
    public static final String CODE_20 = "20";
    public static final long ZERO_LONG = 0;

    public static final long TIMEOUT_MS = 6000L;
    public static final int MAX_COUNT = 3;
    public static final int TYPE_TWO = 2;

    public static final String TOKEN_KEY = "token";
    public static final String CREATE_KEY = "create";
    public static final String EXPIRE_KEY = "expire";
    /**
     * Computed at compile time as 60 × 60 × 1000 = 3,600,000 ms; the L suffixes keep the product
     * in long arithmetic.
     */
    public static final long ONE_HOUR_MS = 60L * 60L * 1000L;
    /**
     * 6 × 3,600,000 = 21,600,000 ms.
     */
    public static final long SIX_HOURS_MS = 6L * 60L * 60L * 1000L;
    public static final int MAX_ATTEMPTS = 3;
    public static final int LIMIT_100K = 100000;
    public static final int TYPE_ONE = 1;
    public static final int RETRY_COUNT = 3;
}
