/*
 * Carries an action's outcome as two int codes taken from the STATUS_ constants below.
 */
package app.assistant2;

public class ActionExecuteResult {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;

    /**
     * New instances start as executed successfully, yet with resultCode set to failed.
     */
    public int exeStatus = STATUS_SUCCESS;
    public int resultCode = STATUS_FAILED;

    @Override
    public String toString() {
        return "ActionExecutResult{" +
                "exeStatus=" + exeStatus +
                '}';
    }
}
