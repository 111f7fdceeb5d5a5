/*
 * Error record for a route search, with a domain name for each kind of search plus a type, numeric
 * code, message and detail.
 */
package route;

/**
 * 错误对象
 */
public class RouteSearchError {

    public static final String CAR_DOMAIN = "RouteSearchErrorDomainCar";
    public static final String WALK_DOMAIN = "RouteSearchErrorDomainWalk";
    public static final String YZX_DOMAIN = "RouteSearchErrorDomainYZX";
    public static final String SCTX_DOMAIN = "RouteSearchErrorDomainSCTX";

    public static final int ERROR_TYPE_1 = 1;
    public static final int ERROR_TYPE_2 = 2;
    public static final int ERROR_TYPE_3 = 3;
    public static final int ERROR_TYPE_4 = 4;

    public static final int ERROR_CODE_UNKNOWN = 99999;
    public static final int ERROR_CODE_ABNORMAL = 99998;

    public int errorType;
    public int errorCode;
    /**
     * Message and detail start as empty strings, so readers need no null check unless a caller
     * assigns null.
     */
    public String errorMessage = "";
    public String errorDetail = "";

}
