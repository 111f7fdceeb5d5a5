package com.kf.universal.pay.biz.model;

import android.view.View;

/**
 * A pay error to show: its message and the buttons offered with it (either may be null).
 */
public class ErrorMessage {
    public String message;

    public ErrorButton cancelBtn;

    public ErrorButton confirmBtn;

    public static class ErrorButton {
        public String text;

        public View.OnClickListener listener;
    }
}
