package model;

/**
 * An error as a flow reports it at its end: a code (0 for none) and the message to show.
 */
public class ErrorModel {

    public static class ErrorInfo {
        public final int code;
        public final String message;

        public ErrorInfo(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
