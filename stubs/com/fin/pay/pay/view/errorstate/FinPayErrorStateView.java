package com.fin.pay.pay.view.errorstate;

/**
 * Stand-in for the finance pay SDK's error-state view: the answers a user can give to an error
 * page (retry or close) and to an error dialog (confirm).
 */
public class FinPayErrorStateView {

    public interface ErrorStateListener {
        void onRetry();

        void onClose();
    }

    public interface DialogListener {
        void onConfirm();
    }
}
