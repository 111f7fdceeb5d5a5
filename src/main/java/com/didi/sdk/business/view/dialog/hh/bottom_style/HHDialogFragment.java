package com.didi.sdk.business.view.dialog.hh.bottom_style;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.tools.widgets.KfTextView;

/**
 * A dialog at the bottom of the screen built from a DialogInfo: its icon, its title (and content)
 * and one button per button info. A click answers the result listener with the button's action;
 * subclasses restyle the image and text through getImageView and getTextView (or imageView and
 * textView).
 */
public class HHDialogFragment extends DialogFragment {

    /** Told which button was clicked; this dialog kind carries no id or extra info, so 0 and "". */
    public interface ResultListener {
        void onResult(int action, int dialogId, String extraInfo);
    }

    /** Told when the dialog has gone. */
    public interface DismissListener {
        void onDismiss();
    }

    protected final DialogInfo dialogInfo;
    private ResultListener resultListener;
    private DismissListener dismissListener;
    private ImageView imageView;
    private KfTextView textView;

    public HHDialogFragment() {
        this(null);
    }

    public HHDialogFragment(DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void show(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) return;
        show(activity.getSupportFragmentManager(), "hh_bottom_dialog");
    }

    public ImageView getImageView() {
        return imageView();
    }

    public KfTextView getTextView() {
        return textView();
    }

    /** The icon's view, for subclasses that restyle it under this name. */
    public ImageView imageView() {
        return imageView;
    }

    /** The text's view, for subclasses that restyle it under this name. */
    public KfTextView textView() {
        return textView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (dialogInfo == null) {
            dismissAllowingStateLoss();
            return null;
        }
        setCancelable(dialogInfo.cancelable);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);
        if (dialogInfo.icon != 0) {
            imageView = new ImageView(requireContext());
            imageView.setImageResource(dialogInfo.icon);
            root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView = new KfTextView(requireContext());
        textView.setTextColor(0xFF333333);
        textView.setGravity(Gravity.CENTER);
        textView.setText(dialogInfo.content == null ? dialogInfo.title : dialogInfo.title + "\n" + dialogInfo.content);
        root.addView(textView);
        for (DialogInfo.DialogButtonInfo info : dialogInfo.buttons) {
            Button button = new Button(requireContext());
            button.setText(info.text);
            button.setOnClickListener(v -> {
                if (resultListener != null) resultListener.onResult(info.action, 0, "");
                if (info.dismissOnClick) dismissAllowingStateLoss();
            });
            root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        getImageView();
        getTextView();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss();
    }
}
