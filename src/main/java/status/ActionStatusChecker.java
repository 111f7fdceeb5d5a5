package status;

import android.content.Context;

/**
 * Reads the kept action statuses for the assistant's checks: the action's own code (kind 4), the code
 * before it (kind 1) and the option's code (kind 2); -1 is no status. Each "ok" flag says whether its
 * kind's status is 1 (done).
 */
public class ActionStatusChecker {
    public static final int KIND_PRIMARY = 1;
    public static final int KIND_OPTION = 2;
    public static final int KIND_ALT_OPTION = 3;
    public static final int KIND_ACTION = 4;
    public static final int KIND_EXTRA = 5;
    public static final int KIND_SECONDARY = 6;
    public static final int KIND_ZONE = 7;
    public static final int KIND_PAIR = 8;

    private final ActionStatusHelper helper;

    public ActionStatusChecker(Context context) {
        helper = ActionStatusHelper.getInstance(context);
    }

    public int getCode() {
        return helper.getStatus(KIND_ACTION);
    }

    public int getPrimaryCode() {
        return helper.getStatus(KIND_PRIMARY);
    }

    public int getOptionCode() {
        return helper.getStatus(KIND_OPTION);
    }

    private boolean isDone(int kind) {
        return helper.getStatus(kind) == 1;
    }

    public boolean isOptionOk() {
        return isDone(KIND_OPTION);
    }

    public boolean isAltOptionOk() {
        return isDone(KIND_ALT_OPTION);
    }

    public boolean isExtraOk() {
        return isDone(KIND_EXTRA);
    }

    public boolean isSecondaryOk() {
        return isDone(KIND_SECONDARY);
    }

    public boolean isPrimaryOk() {
        return isDone(KIND_PRIMARY);
    }

    public boolean isBasicOk() {
        return isDone(KIND_ACTION);
    }

    public boolean isZoneOk() {
        return isDone(KIND_ZONE);
    }

    public boolean isPairOk() {
        return isDone(KIND_PAIR);
    }
}
