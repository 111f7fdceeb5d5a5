/*
 * Callback pair that marks the start of signing and its finish with error info.
 */
package sign.listener;

import model.ErrorModel;

public interface SignListener {

    void onStart();

    void onFinish(ErrorModel.ErrorInfo errInfo);
}
