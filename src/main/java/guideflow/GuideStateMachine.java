package guideflow;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The step each guide flow is at, and the dialogs of its pages.
 */
public class GuideStateMachine {
    /** The steps of a card guide: the card, the picture to confirm, the result. */
    public enum GuideStep { GUIDE, CONFIRM, RESULT }

    public final Activity activity;
    public final Map<String, GuideStep> steps = new HashMap<>();

    public GuideStateMachine(Activity activity) {
        this.activity = activity;
    }

    public void moveTo(String flowId, GuideStep before, GuideStep now) {
        steps.put(flowId, now);
    }

    /** The flow's step; a flow that has not moved is at the guide step. */
    public GuideStep stepOf(String flowId) {
        GuideStep step = steps.get(flowId);
        return step == null ? GuideStep.GUIDE : step;
    }

    /** A dialog with an OK button (l) and a Cancel button (d); each closes it first. */
    public void showDialog(String title, String content, View.OnClickListener l, View.OnClickListener d) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (l != null) l.onClick(null);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (d != null) d.onClick(null);
                })
                .show();
    }
}
