// Stand-in for the safety one-SDK's guide dialogs (the SDK can't be had): plain alert dialogs in the card's
// theme colour; each shown dialog is a bury point of its page.
package com.didi.safety.onesdk.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.didi.safety.onesdk.R;

import widget.GuideStateMachine;

public class GuideDialog {
    private final Activity activity;
    private BuryPoint.Builder buryPoint = new BuryPoint.Builder();
    private int themeColor;

    public GuideDialog(Activity activity) {
        this.activity = activity;
    }

    public GuideDialog setBuryPoint(BuryPoint.Builder builder) {
        buryPoint = builder;
        return this;
    }

    public GuideDialog setThemeColor(int color) {
        themeColor = color;
        return this;
    }

    public void showErrorWithAction(int code, GuideStateMachine.GuideStep action, GuideStateMachine.GuideStep cancel) {
        show(code, null, R.string.safety_onesdk_retry, action, cancel);
    }

    public void showError(int code, GuideStateMachine.GuideStep cancel) {
        show(code, null, 0, null, cancel);
    }

    public void showRetry(int code, GuideStateMachine.GuideStep retry, GuideStateMachine.GuideStep cancel) {
        show(code, null, R.string.safety_onesdk_retry, retry, cancel);
    }

    public void showRetryOnly(int code, GuideStateMachine.GuideStep cancel) {
        show(code, null, 0, null, cancel);
    }

    public void showViewWithAction(View view, GuideStateMachine.GuideStep action, GuideStateMachine.GuideStep cancel) {
        show(0, view, R.string.safety_onesdk_continue, action, cancel);
    }

    public void showView(View view, GuideStateMachine.GuideStep cancel) {
        show(0, view, 0, null, cancel);
    }

    public void showExitConfirm(GuideStateMachine.GuideStep cancel, GuideStateMachine.GuideStep confirm) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.safety_onesdk_exit_confirm)
                .setPositiveButton(R.string.safety_onesdk_exit, (d, w) -> run(confirm))
                .setNegativeButton(R.string.safety_onesdk_stay, (d, w) -> run(cancel))
                .show();
        tint(dialog);
        new BuryPoint(buryPoint).trackEvent(0);
    }

    private void show(int code, View view, int actionText, GuideStateMachine.GuideStep action,
                      GuideStateMachine.GuideStep cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(view)
                .setNegativeButton(R.string.safety_onesdk_close, (d, w) -> run(cancel));
        if (code != 0) builder.setMessage(activity.getString(R.string.safety_onesdk_error, code));
        if (action != null) builder.setPositiveButton(actionText, (d, w) -> run(action));
        tint(builder.show());
        new BuryPoint(buryPoint).trackEvent(code);
    }

    private void tint(AlertDialog dialog) {
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (button != null && themeColor != 0) button.setTextColor(themeColor);
    }

    private static void run(GuideStateMachine.GuideStep step) {
        if (step != null) step.onClick();
    }
}
