/*
 * Integer result codes held in static fields: zero marks success and each failure kind has its own
 * negative value, from -1 to -9.
 */
package app.errors;

public class ErrorCodes {
    public static int ERROR_UNKNOWN = -1;
    public static int OK = 0;
    public static int ERROR_NETWORK = -2;
    public static int ERROR_TIMEOUT = -3;
    public static int ERROR_PARAM = -4;
    public static int ERROR_SERVER = -5;
    public static int ERROR_CANCELLED = -6;
    public static int ERROR_AUTH = -7;
    public static int ERROR_NOT_FOUND = -8;
    public static int ERROR_ABORTED = -9;
}
