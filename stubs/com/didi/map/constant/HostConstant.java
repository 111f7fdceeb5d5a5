package com.didi.map.constant;

/**
 * Stand-in for the map SDK's host constants: requests are not encrypted here, and the route
 * server's host is the one the SDK was given (none by default).
 */
public class HostConstant {
    public static boolean ISENCRYPT = false;
    public static String ROUTE_SERVER = "";

    public static String getROUTE_SERVER() {
        return ROUTE_SERVER;
    }
}
