/*
 * Contract for the payment flow's error-state view: it shows or hides errors, returns to content,
 * offers retry and configures the close icon, back handling and error callback.
 */
package pay.view;

import com.fin.pay.pay.view.errorstate.FinPayErrorStateView;

import payment.PayErrorCallback;

public interface ErrorStateView extends HasView {

    void setErrorMessage(String message);

    void setCloseDrawable(int resId);

    void setErrorCallback(PayErrorCallback callback);

    void showError(int type, String msg, FinPayErrorStateView.ErrorStateListener listener);

    void showContent();

    void hideErrorState();

    void setBackAble(boolean backAble);

    void onRetry();
}
