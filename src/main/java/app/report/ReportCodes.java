/*
 * Holds the string event codes that callers pass as eventId to the report methods. Each constant
 * is a decimal string, and some are negative, so codes are sent as text, not numbers.
 */
package app.report;

public interface ReportCodes {
    /**
     * ReportManager.reportStart sends this code, and init calls reportStart once the sender
     * exists.
     */
    public static final String CODE_1 = "1";//应用启动
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";
    public static final String CODE_6 = "6";
    public static final String CODE_7 = "7";
    public static final String CODE_8 = "8";
    public static final String CODE_9 = "9";
    public static final String CODE_10 = "10";
    public static final String CODE_11 = "11";
    public static final String CODE_12 = "12";
    public static final String CODE_13 = "13";
    public static final String CODE_14 = "14";
    public static final String CODE_15 = "15";
    public static final String CODE_16 = "16";
    public static final String CODE_17 = "17";
    public static final String CODE_18 = "18";
    public static final String CODE_19 = "19";
    public static final String CODE_20 = "20";

    public static final String CODE_49 = "49";
    public static final String CODE_54 = "54";
    public static final String CODE_55 = "55";

    public static final String CODE_NEG_1 = "-1";
    public static final String CODE_NEG_2 = "-2";
    /**
     * ReportManager.reportException sends this code with the exception's message under desc and
     * its stack trace under st.
     */
    public static final String CODE_NEG_110 = "-110";//上报一些异常
}
