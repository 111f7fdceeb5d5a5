package com.peltelin.driver.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.FaceVerifyService;
import com.didi.sdk.business.api.ToastManager;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.eid.report.EidLogParam;
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;
import com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult;
import com.didichuxing.tracklib.component.http.model.request.BaseRequest;
import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.peltelin.driver.R;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.guide2.NfcGuideActivity;
import app.risk.rpc.CarfaceCheckService;
import card.reader.CardReader;
import card.reader.CardReaderFactory;
import fenbera.EidReporter;
import flow.GuideNavigator;
import jalnovel.JalnoVel;
import u50.ClientSettings;
import u50.ReadCallback;
import u50.ReaderDelegate;
import app.security.SecurityGuard;
import ride.safety.request.RideSafeCallRequest;
import ride.safety.request.RideSafePointsRequest;
import risk.ocr.RiskGodService;

/** The home menu's safety entries: the risk gateway's checks and the safety center's reports. */
final class SafetyMenu {

    /** The eID reading that waits for a card, until one is read. */
    private static CardReader eidReader;
    private static ReadCallback eidCallback;

    private SafetyMenu() {
    }

    /** The security gateway, at the base-URL setting. */
    private static <T extends RpcService> T gateway(Activity activity, Class<T> type) {
        String base = NetRequestManager.buildUrl(NetRequestManager.getInstance().getNetInitCallBack().getBaseUrl());
        return new RpcServiceFactory(activity).createService(type, base);
    }

    /** The typed VIN is analysed, then checked against the rules. */
    static void showRiskCheck(Activity activity) {
        EditText vin = new EditText(activity);
        vin.setHint(R.string.safety_vin_hint);
        new AlertDialog.Builder(activity).setTitle(R.string.safety_menu_risk_check).setView(vin)
                .setPositiveButton(R.string.safety_check, (d, w) -> {
                    RiskGodService service = gateway(activity, RiskGodService.class);
                    Map<String, Object> body = new HashMap<>();
                    body.put("vin", vin.getText().toString());
                    body.put("oneId", BusinessSwitchHolder.getInstance().getUid());
                    Map<String, Object> query = Collections.emptyMap();
                    service.analyzeVin(body, query, new RpcService.Callback<DoorGodResponse<VinAnalysisRespResult>>() {
                        public void onSuccess(DoorGodResponse<VinAnalysisRespResult> vinAnswer) {
                            service.checkX1Rule(body, query, new RpcService.Callback<DoorGodResponse<X1RuleCheckRespResult>>() {
                                public void onSuccess(DoorGodResponse<X1RuleCheckRespResult> rules) {
                                    boolean passed = rules.code == 0 && rules.data != null && rules.data.pass;
                                    ToastManager.getInstance().showToast(activity.getString(R.string.safety_risk_result,
                                            vinAnswer.data == null ? "" : vinAnswer.data.vin, vinAnswer.code,
                                            activity.getString(passed ? R.string.safety_risk_passed : R.string.safety_risk_not_passed),
                                            rules.code));
                                }

                                public void onFailure(IOException e) {
                                    ToastManager.getInstance().showToast(activity.getString(R.string.safety_risk_failed, e.getMessage()));
                                }
                            });
                        }

                        public void onFailure(IOException e) {
                            ToastManager.getInstance().showToast(activity.getString(R.string.safety_risk_failed, e.getMessage()));
                        }
                    });
                })
                .show();
    }

    /** The driver's car face check, with the driver's id, the build's biz type and the device token. */
    static void checkCarface(Activity activity) {
        gateway(activity, CarfaceCheckService.class).checkCarface(BusinessSwitchHolder.getInstance().getUid(),
                Integer.parseInt(activity.getString(R.string.BIZ_TYPE)), SecurityGuard.getInstance().getTokenValue(), "{}",
                Collections.emptyMap(), new RpcService.Callback<String>() {
                    public void onSuccess(String answer) {
                        ToastManager.getInstance().showToast(activity.getString(R.string.safety_carface_result, answer));
                    }

                    public void onFailure(IOException e) {
                        ToastManager.getInstance().showToast(activity.getString(R.string.safety_carface_failed, e.getMessage()));
                    }
                });
    }

    /** The driver's face verification, with the signed-in driver's ticket. */
    static void verifyFace(Activity activity) {
        FaceVerifyService face = FaceVerifyService.getInstance();
        face.setTicketProvider(() -> BusinessSwitchHolder.getInstance().getTicket());
        face.verifyWithResult(new FaceVerifyService.VerifyParams(), result -> ToastManager.getInstance().showToast(
                result.code == 0 ? activity.getString(R.string.safety_face_verified)
                        : activity.getString(R.string.safety_face_not_verified, result.code, result.message)));
    }

    /** Starts an eID card reading with the eID server at the base-URL setting; its outcome is shown and reported. */
    static void readEidCard(Activity activity) {
        Uri base = Uri.parse(NetRequestManager.buildUrl(NetRequestManager.getInstance().getNetInitCallBack().getBaseUrl()));
        CardReader reader = CardReaderFactory.create(new EidlinkInitParams(activity.getString(R.string.APP_KEY),
                base.getHost(), base.getPort() != -1 ? base.getPort() : ("http".equalsIgnoreCase(base.getScheme()) ? 80 : 443)),
                new ReaderDelegate());
        reader.init(activity, 0);
        eidReader = reader;
        eidCallback = new ReadCallback() {
            public void onSuccess(String result) {
                eidReader = null;
                ToastManager.getInstance().showToast(activity.getString(R.string.safety_eid_read, result));
                EidReporter.getInstance().report(new EidLogParam("eid_read", 0, result));
            }

            public void onFailed(int code, String message) {
                eidReader = null;
                ToastManager.getInstance().showToast(activity.getString(R.string.safety_eid_not_read, code, message));
                EidReporter.getInstance().report(new EidLogParam("eid_read", code, message));
            }
        };
        reader.startReading(new ClientSettings(), eidCallback);
    }

    /**
     * The NFC card guide: the safety SDK's collection flow for the eID card starts on its guide page
     * (NfcGuideActivity); the flow's result is a toast.
     */
    static void openNfcGuide(Activity activity) {
        JalnoVel.initContext(activity);
        OneSdkParam param = new OneSdkParam();
        param.bizType = BIZ_TYPE.TYPE_OCR;
        param.bizCode = "eid";
        param.cardArray = Collections.singletonList("eid");
        JalnoVel.setParam(param);
        JalnoVel.setResultCallback(result -> ToastManager.getInstance().showToast(
                activity.getString(R.string.safety_nfc_guide_result, result.code, result.message)));
        GuideNavigator navigator = new GuideNavigator();
        navigator.flowName = "nfc_guide";
        navigator.bizType = param.bizType.name();
        navigator.card = new GuideResponseResult.Card();
        navigator.card.cardName = "eid";
        navigator.card.cardImgDesc = activity.getString(R.string.safety_nfc_guide_desc);
        navigator.card.hintWritingTitle = activity.getString(R.string.safety_nfc_guide_title);
        NfcGuideActivity.start(activity, navigator);
    }

    /** A card that the device's NFC found, for the reading that waits. */
    static void onNfcIntent(Intent intent) {
        if (eidReader != null) eidReader.handleIntent(intent, eidCallback);
    }

    /** The safety center: a tap on its tools or its call-for-help button is reported to the gateway. */
    static void showSafetyCenter(Activity activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.safety_menu_center)
                .setPositiveButton(R.string.safety_center_tools, (d, w) -> {
                    RideSafePointsRequest request = new RideSafePointsRequest();
                    request.rideParamOne = "safety_tools";
                    report(activity, request);
                })
                .setNegativeButton(R.string.safety_center_call, (d, w) -> {
                    RideSafeCallRequest request = new RideSafeCallRequest();
                    request.rideCallParamOne = "call_for_help";
                    report(activity, request);
                })
                .show();
    }

    private static void report(Activity activity, BaseRequest request) {
        NetParam param = new NetParam.Builder().setHost(request.getApi()).setRequestType(NetRequestType.POST)
                .addParams(request.toParams()).build();
        NetRequestManager.getInstance().execute(param, new NetRequestCallback<BaseNetResponse>() {
            public void onReceiveResponse(String id, BaseNetResponse response) {
                ToastManager.getInstance().showToast(activity.getString(response.errno == 0
                        ? R.string.safety_center_result : R.string.safety_center_failed, response.errno, response.errmsg));
            }

            public void onReceiveError(String id, BaseNetResponse response) {
                ToastManager.getInstance().showToast(activity.getString(R.string.safety_center_failed,
                        response.errno, response.errmsg));
            }
        });
    }
}
