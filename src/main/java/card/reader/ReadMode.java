package card.reader;

/**
 * Read mode constants.
 */
public class ReadMode {

    /**
     * Int constants rather than an enum, so any int compiles where a mode is expected.
     */
    public static final int OFF = 0;   // 关闭读取
    public static final int ON = 1;    // 打开读取
    public static final int AUTO = 2;  // 自动检测

}
