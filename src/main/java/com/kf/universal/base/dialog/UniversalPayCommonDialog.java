/*
 * Shows a dialog fragment anchored to the bottom of the screen, with an optional title, a message,
 * a close control and one action button. Callers first set the title, message, button text and
 * listener with setTitle, configMessage and configButton. onCreateView sets up the window and
 * inflates the layout, and onViewCreated then finds the views and copies those fields into them,
 * so values changed after that point do not reach the screen. onStart stretches the window to the
 * full display width. Both the close control and the action button dismiss the dialog.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class UniversalPayCommonDialog extends BaseDialogFragment {
    public View closeButton;

    public TextView titleView;

    public TextView detailView;

    public TextView confirmButton;

    public String title;

    public String message;

    public String buttonText;

    public View.OnClickListener buttonListener;

    public interface OnBtnClickListener {
        void onBtnClick(DialogFragment dialogFragment, int viewId);
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.universal_common_dialog_close);
        titleView = view.findViewById(R.id.universal_common_dialog_title);
        detailView = view.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = view.findViewById(R.id.universal_common_dialog_btn);

        // The close control only dismisses the dialog; buttonListener is not called on this path.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void bindData() {

        confirmButton.setText(buttonText);
        // The caller's listener runs first and the dialog is then dismissed whatever it did; with
        // a null listener the click just dismisses.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonListener != null) {
                    buttonListener.onClick(view);
                }
                dismiss();
            }
        });

        detailView.setText(message);

        // A null or empty title uses GONE rather than INVISIBLE, so the title row takes no space
        // and the message moves up.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void configButton(String text, View.OnClickListener listener) {
        this.buttonText = text;
        this.buttonListener = listener;
    }

    public void configMessage(String message) {
        this.message = message;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // In a DialogFragment shown as a dialog, the Dialog already exists here, so its window can
        // be configured before the inflated view is attached as content; requestWindowFeature has
        // to come before content is set.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can return null, for example when the fragment is not shown as a dialog;
        // sizing is then skipped.
        if (dialog != null) {
            DisplayMetrics dim = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dim);
            // The width comes from the current display, so on a 1080-pixel-wide screen the window
            // is 1080 pixels wide, with its height fitting the content.
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(dim.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews has to run first because bindData writes into the view fields it assigns.
        bindViews(view);
        bindData();
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
