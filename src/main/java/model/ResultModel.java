package model;

/**
 * The final result of an operation: a code (0 for success) and its message.
 */
public class ResultModel {

    public static class Result {
        public final int code;
        public final String message;

        public Result(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
