/*
 * Holds four mode codes with values 1 to 4, plus mutable per-instance status, count and enabled
 * fields.
 */
package app.navplan;

public class RouteConstants {
    public static final int MODE_TYPE_1 = 0x01;
    public static final int MODE_TYPE_2 = 0x02;
    public static final int MODE_TYPE_3 = 0x03;
    public static final int MODE_TYPE_4 = 0x04;

    public int status;
    public int count;

    public boolean enabled;
}
