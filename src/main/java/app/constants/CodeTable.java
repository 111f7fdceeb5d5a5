/*
 * Static integer constants, two getters with fixed results, and a lookup that maps codes 1 through
 * 10 to fixed values between 65 and 100.
 */
package app.constants;

public class CodeTable {
    public static final int CODE_120 = 120;
    public static final int CODE_30 = 30;

    /**
     * Always returns 30, and getLimit always returns 120.
     */
    public static int getTimeout() {
        return CODE_30;
    }

    public static int getLimit() {
        return CODE_120;
    }

    public static final int CODE_1 = 1;
    public static final int CODE_85 = 0x55;
    public static final int CODE_2 = 2;
    public static final int CODE_90 = 0x5a;
    public static final int CODE_3 = 3;
    public static final int CODE_100 = 0x64;

    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    /**
     * Both 95 constants hold 0x5f, so codes 4 and 5 map to the same value.
     */
    public static final int CODE_95_A = 0x5f;
    public static final int CODE_95_B = 0x5f;

    public static final int CODE_6 = 6;
    public static final int CODE_75 = 0x4b;
    public static final int CODE_7 = 7;
    public static final int CODE_70 = 0x46;
    public static final int CODE_8 = 8;
    public static final int CODE_65 = 0x41;
    public static final int CODE_9 = 9;
    public static final int CODE_73 = 0x49;
    public static final int CODE_10 = 10;
    public static final int CODE_74 = 0x4a;

    /**
     * Each case label is a compile-time constant; e.g. mapCode(3) returns 0x64 = 100 and
     * mapCode(9) returns 0x49 = 73.
     */
    public static int mapCode(int code) {
        switch (code) {
            case CODE_1:
                return CODE_85;
            case CODE_2:
                return CODE_90;
            case CODE_3:
                return CODE_100;
            case CODE_4:
                return CODE_95_A;
            case CODE_5:
                return CODE_95_B;
            case CODE_6:
                return CODE_75;
            case CODE_7:
                return CODE_70;
            case CODE_8:
                return CODE_65;
            case CODE_9:
                return CODE_73;
            case CODE_10:
                return CODE_74;
        }

        // Any code outside 1 to 10, including 0 and negatives, returns 0, which no listed code
        // maps to.
        return 0;
    }
}
