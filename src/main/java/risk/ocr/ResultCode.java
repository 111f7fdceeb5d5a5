/*
 * Names a set of integer result codes as public constants, with values from 1 up through the 300s
 * plus two negatives, and no logic of its own.
 */
package risk.ocr;

public class ResultCode {
    public static final int code1 = 1;
    public static final int code2 = 2;
    public static final int code3 = 3;
    public static final int code4 = 4;
    public static final int code5 = 5;
    public static final int code6 = 6;
    public static final int code7 = 7;
    public static final int code8 = 8;
    public static final int code10 = 10;
    public static final int code11 = 11;
    public static final int code12 = 12;
    public static final int code13 = 13;
    public static final int code14 = 14;
    public static final int code15 = 15;
    public static final int code16 = 16;
    public static final int code17 = 17;
    public static final int code18 = 18;
    public static final int code19 = 19;
    public static final int code20 = 20;
    public static final int code88 = 88;
    public static final int code101 = 101;
    public static final int code102 = 102;
    public static final int code103 = 103;
    public static final int code104 = 104;
    public static final int code201 = 201;
    public static final int code202 = 202;
    public static final int code301 = 301;
    public static final int code302 = 302;
    public static final int code303 = 303;
    /**
     * These two are the only negative values, so a test for code < 0 separates them from all the
     * others.
     */
    public static final int codeMinusTwo = -2;
    public static final int codeMinusOne = -1;
    /**
     * codeOne has the same value 1 as code1, so a received 1 cannot tell them apart and a switch
     * cannot use both as case labels.
     */
    public static final int codeOne = 1;
}
