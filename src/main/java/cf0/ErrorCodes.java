package cf0;

/** The wake engine's error names as the codes and messages its listeners get. */
public class ErrorCodes {
    public static final int WAKE_ERROR_CODE = 40001;

    public static int codeOf(String error) {
        return "not_init".equals(error) ? 5001 : WAKE_ERROR_CODE;
    }

    public static String messageOf(String error) {
        return "not_init".equals(error) ? "sdk init is fail" : "wake engine error: " + error;
    }
}
