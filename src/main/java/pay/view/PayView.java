/*
 * Contract for the main payment screen: loading state, payment info, an error or error dialog, and
 * the final result or success display.
 */
package pay.view;

import com.fin.pay.pay.model.FinPayGetPayInfo;
import com.fin.pay.pay.view.errorstate.FinPayErrorStateView;

import payment.PayResult;

public interface PayView extends HasView {

    void showLoading();

    void hideLoading();

    void showPayError();

    void showPayInfo(FinPayGetPayInfo info, boolean force);

    void showErrorDialog(String tips, FinPayErrorStateView.DialogListener listener);

    void showPayResult(PayResult result);

    void showSuccess();
}
