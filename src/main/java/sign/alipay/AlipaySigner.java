/*
 * Runs a signing flow that hands the user off to an external payment app and picks up the outcome
 * when the host screen resumes. sign asks the inherited presenter for sign info, and a successful
 * reply goes to handleResult. handleResult either reports that the app is missing or opens the
 * returned sign URL with an ACTION_VIEW intent. The awaitingReturn flag links handleResult to
 * onResume: the first sets it, and the second clears it and runs a single querySignResult.
 */
package sign.alipay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.payment.sign.R;
import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.sign.BaseSigner;
import com.didi.payment.sign.sdk.sign.OrangePresenter;
import com.didi.payment.sign.sdk.sign.OrangeViewDelegate;
import nav.utils.AppLog;
import com.didi.payment.sign.utils.StatusListener;

import org.json.JSONObject;

import callback.SignResultCallback;

public class AlipaySigner extends BaseSigner implements
        OrangeViewDelegate {

    public AlipaySigner(Context context) {
        super(context);
        payChannel = 134;
    }

    /**
     * Set at the start of handleResult and cleared in onResume, so each handleResult leads to at
     * most one result query.
     */
    public boolean awaitingReturn = false;

    @Override
    public boolean isAppInstalled() {
        // Without a context the check reports the app as not installed.
        if (context == null) {
            return false;
        }
        boolean installed = StatusListener.isAppInstalled(context, "com.eg.android.AlipayGphone");
        AppLog.info("AliPay", "Ali isAppInstalled = " + installed);
        return installed;
    }

    @Override
    public void sign(@NonNull SignParam param, SignResultCallback signCallback) {
        signResultCallback = signCallback;
        // Only bind type 13 passes the return URL on
        String returnUrl = param.bindType == 13 ? param.returnUrl : null;
        // The third argument is always null. For example, with bindType 13 the caller's returnUrl
        // is sent, and with bindType 12 null is sent instead.
        presenter.requestSignInfo(param.channelId, param.bindType, null, param.callBackParams, returnUrl, new OrangePresenter.SignInfoCallback() {

            @Override
            public void onSuccess(SignResult signResult) {
                handleResult(signResult);
            }

            @Override
            public void onFailure(int errCode, String toastMsg) {
                notifyFailure(errCode, toastMsg);
            }
        });
    }

    public final void handleResult(@NonNull SignResult signResult) {
        // Set before the install check, so even the not-installed path makes the next onResume
        // query the result.
        awaitingReturn = true;

        // When the app is missing, the caller gets code -6 and JSON such as {"url": downLoadUrl}
        // to offer a download. If building the JSON throws, data stays null and the error is still
        // sent.
        if (!isAppInstalled()) {
            String errMsg = context.getString(R.string.paymethod_dialog_alipay_not_install);
            String data = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", signResult.downLoadUrl);
                data = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyError(-6, errMsg, data);
            return;
        }

        // Needs both a context and a non-empty sign URL. Otherwise the failure is only logged and
        // no callback is made.
        if (context != null && !TextUtils.isEmpty(signResult.newSignUrl)) {
            try {
                Uri uri = Uri.parse(signResult.newSignUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Required by Android when the context used to start the activity is not itself an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                AppLog.info("AliPay", "Ali sign signUrl = " + signResult.newSignUrl);
                // Called only after startActivity returns without throwing.
                notifySignStarted();
            } catch (Exception e) {
                // A launch failure, such as no app handling the URI, is only logged and reaches no
                // callback.
                AppLog.info("AliPay", "Ali sign failure");
            }
        } else {
            AppLog.info("AliPay", "Ali sign failure");
        }
    }

    @Override
    public void handleOperation(int operate) {

    }

    @Override
    public void onResume() {

        // The flag is cleared before the query, so later resumes do not query again.
        if (awaitingReturn) {
            awaitingReturn = false;
            querySignResult();
        }
    }
}
