package payment;

/**
 * The outcome of one payment: a code (SUCCESS, FAIL or CANCEL) and the message to show.
 */
public class PayResult {
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    public static final int CANCEL = 2;

    public final int code;
    public final String message;

    public PayResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
