/*
 * Integer status constants whose names carry their own values; together they cover every number
 * from 1 to 22 exactly once, so no two names share a value.
 */
package app.config13;

public class StatusCodes {

    /**
     * Declaration order is scrambled, so read the numeric suffix, not the position, to find a
     * constant's value.
     */
    public static final int STATUS_2 = 2;
    public static final int STATUS_15 = 15;
    public static final int STATUS_19 = 19;
    public static final int STATUS_1 = 1;
    public static final int STATUS_20 = 20;
    public static final int STATUS_18 = 18;
    public static final int STATUS_10 = 10;
    public static final int STATUS_14 = 14;
    public static final int STATUS_8 = 8;
    public static final int STATUS_17 = 17;
    public static final int STATUS_21 = 21;
    public static final int STATUS_11 = 11;
    public static final int STATUS_5 = 5;
    public static final int STATUS_13 = 13;
    public static final int STATUS_12 = 12;
    public static final int STATUS_4 = 4;
    public static final int STATUS_6 = 6;
    public static final int STATUS_22 = 22;
    public static final int STATUS_3 = 3;
    public static final int STATUS_7 = 7;
    public static final int STATUS_16 = 16;
    public static final int STATUS_9 = 9;

}
