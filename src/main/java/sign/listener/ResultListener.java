/*
 * Callback that receives one ResultModel.Result value.
 */
package sign.listener;

public interface ResultListener {

    void onResult(model.ResultModel.Result result);
}
