/*
 * Reuses the common dialog to show an ErrorMessage: the message text becomes the body, and exactly
 * one button is chosen for the single action slot.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {
    public void showError(ErrorMessage errorMessage) {
        configMessage(errorMessage.message);
        ErrorMessage.ErrorButton cancelBtn = errorMessage.cancelBtn;
        // The cancel button wins over the confirm button; if the message has neither, a localized
        // confirm label that only dismisses is used. Since binding happens in onViewCreated, this
        // must be called before the dialog is shown.
        if (cancelBtn != null) {
            configButton(cancelBtn.text, cancelBtn.listener);
        } else if (errorMessage.confirmBtn != null) {
            ErrorMessage.ErrorButton confirmBtn = errorMessage.confirmBtn;
            configButton(confirmBtn.text, confirmBtn.listener);
        } else {
            configButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
