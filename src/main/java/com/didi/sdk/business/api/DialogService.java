package com.didi.sdk.business.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;

/**
 * Turns a {@link DialogInfo} into a dialog. Up to three buttons: the highlighted one (else the
 * last) is the positive button, the others negative and neutral. A click tracks the button's event,
 * answers with its action, opens its page and closes the dialog unless the button says otherwise.
 */
public class DialogService {

    /** Told which button was clicked. */
    public interface ResultListener {
        void onResult(int action, int dialogId, String extraInfo);
    }

    private static final DialogService INSTANCE = new DialogService();

    public static DialogService getInstance() {
        return INSTANCE;
    }

    public DialogFragment createDialogFragment(Context context, DialogInfo info) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.info = info;
        return fragment;
    }

    public DialogFragment show(FragmentActivity activity, DialogInfo info, ResultListener listener) {
        if (activity == null || activity.isFinishing()) return null;
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.info = info;
        fragment.listener = listener;
        fragment.show(activity.getSupportFragmentManager(), "dialog_service");
        DialogInfo.TrackEvent event = info.pageShowEvent;
        if (event != null) Tracker.getInstance().trackEvent(event.eventId, event.params);
        return fragment;
    }

    public static class InfoDialogFragment extends DialogFragment {
        DialogInfo info;
        ResultListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Built from objects that a restored fragment does not have.
            if (info == null) dismissAllowingStateLoss();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (info == null) return super.onCreateDialog(savedInstanceState);
            setCancelable(info.cancelable);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setTitle(info.title)
                    .setMessage(info.content);
            if (info.icon != 0) builder.setIcon(info.icon);
            List<DialogInfo.DialogButtonInfo> buttons = info.buttons;
            int positive = buttons.size() - 1;
            for (int i = 0; i < buttons.size(); i++) {
                if (buttons.get(i).highlight) positive = i;
            }
            int[] which = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
            int next = 0;
            DialogInfo.DialogButtonInfo[] byWhich = new DialogInfo.DialogButtonInfo[3];
            for (int i = 0; i < buttons.size() && i < 3; i++) {
                int w = i == positive ? DialogInterface.BUTTON_POSITIVE : which[Math.min(next++, 1)];
                byWhich[-w - 1] = buttons.get(i);
                if (w == DialogInterface.BUTTON_POSITIVE) builder.setPositiveButton(buttons.get(i).text, null);
                else if (w == DialogInterface.BUTTON_NEGATIVE) builder.setNegativeButton(buttons.get(i).text, null);
                else builder.setNeutralButton(buttons.get(i).text, null);
            }
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(d -> {
                for (int w = -1; w >= -3; w--) {
                    DialogInfo.DialogButtonInfo button = byWhich[-w - 1];
                    Button view = dialog.getButton(w);
                    if (button == null || view == null) continue;
                    view.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(button.clickEvent)) Tracker.getInstance().trackEvent(button.clickEvent);
                        if (listener != null) listener.onResult(button.action, 0, "");
                        if (!TextUtils.isEmpty(button.url)) UrlRouter.getInstance().openUrl(requireContext(), button.url);
                        if (button.dismissOnClick) dismissAllowingStateLoss();
                    });
                }
            });
            return dialog;
        }
    }
}
