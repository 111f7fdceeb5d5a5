package pay.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.payment.sign.utils.SignSuccessRewardHelper;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didichuxing.foundation.rpc.RpcService;
import com.fin.pay.pay.model.FinPayCouponInfo;
import com.fin.pay.pay.model.FinPayGetPayInfo;
import com.fin.pay.pay.view.errorstate.FinPayErrorStateView;
import com.google.gson.Gson;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.auth.feature.verify.adapter.VerifyChannelListAdapter;
import com.kf.universal.auth.feature.verify.presenter.DidiAuthFactory;
import com.kf.universal.base.http.HttpHelper;
import com.kf.universal.base.http.HttpManager;
import com.kf.universal.base.omega.OmegaConstant;
import com.kf.universal.base.omega.OmegaUtils;
import com.kf.universal.base.omega.OrderStore;
import com.kf.universal.base.open.PayProxyHolder;
import com.kf.universal.base.open.proxy.IParamProxy;
import com.kf.universal.open.param.VerifyParam;
import com.kf.universal.pay.onecar.R;
import com.kf.universal.pay.sdk.method.balance.BalanceMethod;
import com.kf.universal.pay.sdk.method.finmonthpay.MonthPayMethod;
import com.kf.universal.pay.sdk.method.internal.PayMethod;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;
import com.kf.universal.pay.sdk.method.unionpay.UnionPayMethod;
import com.kf.universal.pay.sdk.model.ThirdPayResult;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.payment.FreePayService;
import app.sign.RequestParams;
import app.sign.SignUtils;
import callback.SignResultCallback;
import pay.helper.AgreementHolder;
import pay.helper.ChannelResolver;
import pay.helper.EventSink;
import pay.helper.EventTracker;
import pay.helper.LogImpl;
import pay.helper.Logger2;
import pay.tracker.PayTracker;
import pay.tracker.PayTrackerImpl;
import payment.CouponListener;
import payment.PayErrorCallback;
import payment.PayResult;
import payment.ResultListener;
import sign.alipay.AlipaySigner;

/**
 * The pay page: loads the pay info from the pay server (FreePayService), shows it, pays through
 * the method that the server names, signs Alipay and lists the identity-verify channels. On a
 * server error it shows the error state with a retry.
 */
public class PayActivity extends FragmentActivity implements PayView, ErrorStateView, CouponView, ResultView {

    public static final String TAG = "PayPage";

    private static final PayTracker TRACKER = new PayTrackerImpl();

    private final Gson gson = new Gson();
    private final bankcard.OrangeViewDelegate ocrExperiments = new bankcard.OrangeViewDelegate();
    private View root;
    private TextView status;
    private PrepayInfo prepayInfo;
    private String payMethod;
    private PayErrorCallback errorCallback;
    private CouponListener couponListener;
    private ResultListener resultListener;
    private PayResult lastResult;
    private boolean backAble = true;
    private AlipaySigner signer;
    private VerifyChannelListAdapter verifyAdapter;

    /**
     * The pay SDK's setup at app start: its log and event outputs, the request parameters that
     * the host gives (the login token) and request signing.
     */
    public static void init(Context context) {
        Logger2.setImpl(new LogImpl() {
            public void d(String tag, String msg) { Log.d(tag, msg); }
            public void v(String tag, String msg) { Log.v(tag, msg); }
            public void i(String tag, String msg) { Log.i(tag, msg); }
            public void e(String tag, String msg) { Log.e(tag, msg); }
            public void w(String tag, String msg) { Log.w(tag, msg); }
        });
        EventTracker.setSink(new EventSink() {
            @Override
            public void onEvent(String event, Map<String, Object> params) {
                TRACKER.trackEvent(event, params);
            }

            @Override
            public void onError(String event, String category, String stackTrace, Map<String, Object> params) {
                TRACKER.createEvent(event).putAll(params).put("category", category).put("stack", stackTrace).track();
            }
        });
        PayProxyHolder.getInstance().setParamProxy(new IParamProxy() {
            @Override
            public String getToken(Context c) {
                String token = OneLoginFacade.getStore().getToken();
                return token == null ? "" : token;
            }

            @Override
            public HashMap<String, Object> getParams(Context c) {
                return null;
            }
        });
        RequestParams.init(context, true, false, context.getString(R.string.pay_sign_src));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        root = findViewById(R.id.pay_root);
        status = findViewById(R.id.pay_status);
        setErrorCallback(this::load);
        bindCallback(info -> {
            Logger2.info(TAG, "coupon " + info.name);
            EventTracker.createEvent("kf_pay_coupon_ck").put("coupon", info.name).report();
        });
        setListener(result -> Logger2.info(TAG, "result closed: " + result.code));
        findViewById(R.id.pay_retry).setOnClickListener(v -> onRetry());
        findViewById(R.id.pay_button).setOnClickListener(v -> pay());
        findViewById(R.id.pay_sign).setOnClickListener(v -> signAlipay());
        findViewById(R.id.pay_verify).setOnClickListener(v -> loadVerifyChannels());
        RecyclerView list = findViewById(R.id.pay_verify_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        verifyAdapter = new VerifyChannelListAdapter(this);
        verifyAdapter.setChannelSelectListener((position, channelId) -> status.setText(
                verifyAdapter.channels.get(position).channelName));
        list.setAdapter(verifyAdapter);
        load();
    }

    /** Asks the pay server for the pay info of the current order. */
    public void load() {
        showLoading();
        HttpManager manager = new HttpManager(this, OrderStore.instance.getParams(), HttpHelper.getBaseUrl());
        Map<String, Object> params = manager.buildParamsWithExtra(ocrExperiments.buildParamMap(), null);
        params.put(ChannelResolver.CHANNEL_ID_KEY, ChannelResolver.resolveGlobal());
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        params.put("sign", SignUtils.signQueryAndBody(query.toString(), "", RequestParams.sIsForceSign, RequestParams.sSig));
        manager.createService(FreePayService.class).queryFreePayInfo(params, new RpcService.Callback<String>() {
            @Override
            public void onSuccess(String text) {
                hideLoading();
                try {
                    prepayInfo = gson.fromJson(text, PrepayInfo.class);
                    payMethod = new JSONObject(text).optString("payMethod", "monthpay");
                    showPayInfo(gson.fromJson(text, FinPayGetPayInfo.class), false);
                } catch (Exception e) {
                    Logger2.error(TAG, "bad pay info: " + e);
                    showPayError();
                }
            }

            @Override
            public void onFailure(IOException e) {
                hideLoading();
                Logger2.error(TAG, "pay info failed: " + e.getMessage());
                EventTracker.createErrorEvent("kf_pay_info_error", "net", null).withException(e).report();
                showPayError();
            }
        });
    }

    private void pay() {
        OmegaUtils.trackOrderEvent(OmegaConstant.EventId.payItCk);
        PayMethod method;
        if ("balance".equals(payMethod)) {
            method = new BalanceMethod(this);
        } else if ("unionpay".equals(payMethod)) {
            method = new UnionPayMethod<PrepayInfo>(this);
        } else {
            method = new MonthPayMethod(this);
        }
        method.setCallBack(new PayMethod.Callback() {
            @Override
            public void onComplete() {
                showSuccess();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onError(int code, String message) {
                showPayResult(new PayResult(code == 1 ? PayResult.CANCEL : PayResult.FAIL,
                        TextUtils.isEmpty(message) ? String.valueOf(code) : message));
            }

            @Override
            public void onResult(ThirdPayResult result) {
                if (result != ThirdPayResult.PAY_SUCCESS) {
                    showPayResult(new PayResult(result == ThirdPayResult.PAY_CANCEL ? PayResult.CANCEL : PayResult.FAIL,
                            result.name()));
                }
            }
        });
        method.pay(prepayInfo);
    }

    private void signAlipay() {
        signer = new AlipaySigner(this);
        SignParam param = new SignParam();
        param.channelId = 134;
        param.bindType = 13;
        signer.sign(param, new SignResultCallback() {
            @Override
            public void onStart() {
                status.setText(R.string.pay_sign_started);
            }

            @Override
            public void onSuccess() {
                status.setText(R.string.pay_signed);
                AgreementHolder.getInstance().setAgreementOn(true);
                HashMap<String, Object> params = new HashMap<>();
                params.put("channel_id", 134);
                SignSuccessRewardHelper.INSTANCE.requestSignSucReward(PayActivity.this, params, "pay");
            }

            @Override
            public void onFailure(int code, String message, String data) {
                status.setText(getString(R.string.pay_sign_failed, message));
            }
        });
    }

    private void loadVerifyChannels() {
        VerifyParam param = new VerifyParam();
        DidiAuthFactory.createVerifyApi(this).getVerifyInfo(param, new RpcService.Callback<VerifyBean>() {
            @Override
            public void onSuccess(VerifyBean result) {
                verifyAdapter.updateChannels(result == null ? null : result.channels, 0);
            }

            @Override
            public void onFailure(IOException e) {
                status.setText(R.string.pay_error);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (signer != null) {
            signer.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (backAble) {
            super.onBackPressed();
        }
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void showLoading() {
        status.setText(R.string.pay_loading);
    }

    @Override
    public void hideLoading() {
        if (getString(R.string.pay_loading).contentEquals(status.getText())) {
            status.setText("");
        }
    }

    @Override
    public void showPayError() {
        showError(0, getString(R.string.pay_error), new FinPayErrorStateView.ErrorStateListener() {
            @Override
            public void onRetry() {
                PayActivity.this.onRetry();
            }

            @Override
            public void onClose() {
                finish();
            }
        });
    }

    @Override
    public void showPayInfo(FinPayGetPayInfo info, boolean force) {
        showContent();
        ((TextView) findViewById(R.id.pay_title)).setText(info.title);
        ((TextView) findViewById(R.id.pay_amount)).setText(info.amount);
        AgreementHolder.getInstance().setAgreementInfo(info.agreement);
        if (info.coupon != null) {
            showCouponInfo(info.coupon);
        }
        TRACKER.createEvent("kf_pay_page_sw").putPmn(payMethod)
                .putBoolean("agreement_on", AgreementHolder.getInstance().isAgreementOn()).track();
    }

    @Override
    public void showErrorDialog(String tips, FinPayErrorStateView.DialogListener listener) {
        setErrorMessage(tips);
    }

    @Override
    public void showPayResult(PayResult result) {
        lastResult = result;
        status.setText(result.isSuccess() ? getString(R.string.pay_success)
                : getString(R.string.pay_failed, result.message));
        TRACKER.createEvent("kf_pay_result_sw").put("code", result.code).putPmn(payMethod).track();
    }

    @Override
    public void showSuccess() {
        showPayResult(new PayResult(PayResult.SUCCESS, ""));
        OmegaUtils.trackOrderEvent(OmegaConstant.EventId.payItSuccessSw);
    }

    @Override
    public void setErrorMessage(String message) {
        status.setText(message);
    }

    @Override
    public void setCloseDrawable(int resId) {
        findViewById(R.id.pay_retry).setBackgroundResource(resId);
    }

    @Override
    public void setErrorCallback(PayErrorCallback callback) {
        errorCallback = callback;
    }

    @Override
    public void showError(int type, String msg, FinPayErrorStateView.ErrorStateListener listener) {
        findViewById(R.id.pay_content).setVisibility(View.GONE);
        findViewById(R.id.pay_retry).setVisibility(View.VISIBLE);
        findViewById(R.id.pay_retry).setOnClickListener(v -> listener.onRetry());
        setErrorMessage(msg);
    }

    @Override
    public void showContent() {
        hideErrorState();
        findViewById(R.id.pay_content).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorState() {
        findViewById(R.id.pay_retry).setVisibility(View.GONE);
    }

    @Override
    public void setBackAble(boolean backAble) {
        this.backAble = backAble;
    }

    @Override
    public void onRetry() {
        hideErrorState();
        if (errorCallback != null) {
            errorCallback.onRetry();
        }
    }

    @Override
    public void bindCallback(CouponListener listener) {
        couponListener = listener;
    }

    @Override
    public void showCouponInfo(FinPayCouponInfo info) {
        TextView coupon = findViewById(R.id.pay_coupon);
        coupon.setVisibility(View.VISIBLE);
        coupon.setText(getString(R.string.pay_coupon_format, info.name, info.deduction));
        coupon.setOnClickListener(v -> couponListener.onCouponClick(info));
    }

    @Override
    public void setData(Object data) {
        if (data instanceof PayResult) {
            showPayResult((PayResult) data);
        }
    }

    @Override
    public void setListener(ResultListener listener) {
        resultListener = listener;
    }

    @Override
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        if (resultListener != null && lastResult != null) {
            resultListener.onResultClose(lastResult);
        }
        super.onDestroy();
    }
}
