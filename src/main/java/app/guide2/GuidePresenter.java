/*
 * Runs the guide page that comes before the card flow: binding the view shows card details and a
 * progress bar that hides after 3 s, then either shows an NFC guide (NFC unsupported) or requests
 * permission behind a loading spinner. A permission failure goes to handleError, which picks a
 * dialog from the error code and from whether a backup card may be offered. onRetry runs the same
 * check, but on success moves on through finishFlow, which either finishes with BACK or navigates
 * through JalnoVel's log service. guideView is set only in attachView, so updateStatus and
 * hideLoadingTask need attachView first, and pendingState gates every backup-card option.
 */
package app.guide2;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.GuideDialog;
import com.didi.safety.onesdk.business.StatusListener;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.dfbasesdk.utils.DiSafetyLoading;
import com.didichuxing.security.ocr.R;

import sdk.JalnoVel;
import widget.GuideStateMachine;
import event.PageEvent;
import safety.media.ThemeColorUtil;
import safety.media.NfcUtil;
import safety.media.WindowHelper;
import sign.listener.BooleanListener;
import sign.listener.ResultListener;
import sign.listener.SignListener;
import flow.GuideNavigator;
import mvp.BasePresenter;
import mvp.BaseView;
import session.SessionInfo;
import thread.HandlerHolder;
import helper.ActivityHelper;
import callback.LoadCallback;

import org.json.JSONObject;

public class GuidePresenter extends BasePresenter implements StatusListener {
    /**
     * Used to build dialogs, loading spinners and inflated views, to request permission, and to
     * finish the page.
     */
    public FragmentActivity activity;
    public GuideNavigator request;
    /**
     * Receives RETRY or CAPTURE from dialog buttons; it may be null, so every call is guarded.
     */
    public GuideCallback presenter;
    /**
     * Assigned only in attachView; updateStatus and hideLoadingTask dereference it and fail with a
     * null view before that.
     */
    public GuideView guideView;
    /**
     * Read only by hasBackupCard through OrangePresenter.isMatchState; it stays 0 until
     * setPendingState is called.
     */
    public int pendingState;

    public GuidePresenter(FragmentActivity activity, GuideNavigator guideRequest) {
        this.activity = activity;
        this.request = guideRequest;
    }

    public void setPresenter(GuideCallback presenter) {
        this.presenter = presenter;
    }

    /**
     * Posted with a 3000 ms delay in attachView and removed in onDestroy, so it cannot touch the
     * view after the page is destroyed.
     */
    public Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            guideView.setProgressVisible(false);
        }
    };

    @Override
    public void attachView(BaseView view) {
        // The cast requires a GuideView; any other BaseView throws ClassCastException here.
        this.guideView = (GuideView) view;
        // Each getBuryPoint call builds a new BuryPoint from the request, so tracking calls share
        // no instance state here.
        getBuryPoint().start();
        guideView.setProgressVisible(true);
        //传递卡片展示信息给页面
        guideView.setViewColor(request.card.viewColor);
        guideView.setCardImgDesc(request.card.cardImgDesc);
        guideView.setHintTitle(request.card.hintWritingTitle);
        // A null or empty preview URL leaves the view's own preview unchanged.
        if (!TextUtils.isEmpty(request.card.previewUrl)) {
            guideView.setPreviewUrl(request.card.previewUrl);
        }
        //控制loading加载三秒后取消
        HandlerHolder.getHandler().postDelayed(hideLoadingTask, 3000L);
        //不支持nfc时展示开启nfc的引导
        if (!NfcUtil.isSupported(activity)) {
            showNfcGuide();
        } else {
            //加载动化
            final DiSafetyLoading loading = new DiSafetyLoading(activity).setLoadingRes(com.didi.safety.onesdk.R.drawable.safety_jalnovel_loading);
            loading.show();
            // On success this path only dismisses the spinner; unlike onRetry it does not continue
            // with finishFlow.
            ActivityHelper.requestPermission(activity, new LoadCallback() {
                @Override
                public void onSuccess() {
                    loading.dismiss();
                }

                @Override
                public void onFailed(final int errorCode) {
                    loading.dismiss();
                    handleError(errorCode);
                }
            });
        }
    }

    @Override
    public GuideDialog getDialog() {
        // Uses the same request fields as getBuryPoint but with a fixed page tag and no source.
        // The theme color comes from the card, with df_theme_color as the fallback.
        BuryPoint.Builder builder = new BuryPoint.Builder();
        builder.flowName = request.flowName;
        builder.bizType = request.bizType;
        builder.sceneType = request.sceneType;
        builder.eventCode = request.eventCode;
        builder.cardName = request.card.cardName;
        builder.page = "guidepg";
        return new GuideDialog(activity).setBuryPoint(builder).setThemeColor(ThemeColorUtil.resolveColor(request.card.viewColor.themeColor, activity.getResources().getColor(R.color.df_theme_color)));
    }

    /**
     * Calls orangeFinish first, then picks one of four dialogs from two tests. For example, code
     * -13010 with a backup card gives showErrorWithAction, whose button sends RETRY. Any other
     * code without a backup card gives showRetryOnly, which has no action.
     */
    private void handleError(int errorCode) {
        OrangePresenter.orangeFinish();
        if (-13010 == errorCode) {
            if (hasBackupCard()) {
                getDialog().showErrorWithAction(errorCode, new GuideStateMachine.GuideStep() {
                    @Override
                    public void onClick() {
                        if (presenter != null) {
                            presenter.handleEvent(PageEvent.RETRY);
                        }
                    }
                }, null);
            } else {
                getDialog().showError(errorCode, null);
            }
        } else {//其他失败原因
            if (hasBackupCard()) {
                getDialog().showRetry(errorCode, new GuideStateMachine.GuideStep() {
                    @Override
                    public void onClick() {
                        if (presenter != null) {
                            presenter.handleEvent(PageEvent.RETRY);
                        }
                    }
                }, null);
            } else {
                getDialog().showRetryOnly(errorCode, null);
            }
        }
    }

    private void showNfcGuide() {
        OrangePresenter.orangeFinish();
        // The layout is inflated with no parent, and the dialog hosts it.
        View view = LayoutInflater.from(activity).inflate(R.layout.jalnovel_eid_open_nfc_layout, null);
        TextView btnEnable = view.findViewById(R.id.tv_try_capture);
        // The try-capture button is tinted the same way as the dialog theme in getDialog.
        btnEnable.setTextColor(ThemeColorUtil.resolveColor(request.card.viewColor.themeColor, activity.getResources().getColor(R.color.df_theme_color)));
        if (hasBackupCard()) {
            // The button is made visible only when a backup card is offered; otherwise it keeps
            // the visibility set in the layout.
            btnEnable.setVisibility(View.VISIBLE);
            getDialog().showViewWithAction(view, new GuideStateMachine.GuideStep() {
                @Override
                public void onClick() {
                    if (presenter != null) {
                        // With a backup card, the dialog action sends CAPTURE instead of RETRY.
                        presenter.handleEvent(PageEvent.CAPTURE);
                    }
                }
            }, null);
        } else {
            getDialog().showView(view, null);
        }
    }

    @Override
    public void onRetry() {
        // Checks NFC once and records the result in tracking through setLoading before branching.
        final boolean isSupported = NfcUtil.isSupported(activity);
        getBuryPoint().setLoading(isSupported);
        if (!isSupported) {
            showNfcGuide();
        } else {
            //加载动化
            final DiSafetyLoading loading = new DiSafetyLoading(activity).setLoadingRes(com.didi.safety.onesdk.R.drawable.safety_jalnovel_loading);
            loading.show();
            ActivityHelper.requestPermission(activity, new LoadCallback() {
                @Override
                public void onSuccess() {
                    loading.dismiss();
                    // Only here does a granted permission move the flow forward.
                    finishFlow();
                }

                @Override
                public void onFailed(final int errorCode) {
                    loading.dismiss();
                    //选行更新页面状态
                    updateStatus();
                    handleError(errorCode);
                }
            });
        }
    }

    @Override
    public BuryPoint getBuryPoint() {
        BuryPoint.Builder builder = new BuryPoint.Builder();
        builder.flowName = request.flowName;
        builder.bizType = request.bizType;
        builder.sceneType = request.sceneType;
        builder.eventCode = request.eventCode;
        builder.cardName = request.card.cardName;
        builder.page = getPageTag();
        builder.source = 5;
        return new BuryPoint(builder);
    }

    @Override
    public String getPageTag() {
        return "guidepg";
    }

    @Override
    public int getCardType() {
        return request.cardType;
    }

    /**
     * Returns false so the touch is not consumed.
     */
    @Override
    public boolean onTouch(final int event, final int index, final float x, final float y, final float rawX, final float rawY) {
        return false;
    }

    @Override
    public void setSignListener(final SignListener listener) {

    }

    @Override
    public void setResultListener(final ResultListener listener) {

    }

    @Override
    public void setLoading(final boolean show) {

    }

    @Override
    public void setBooleanListener(final BooleanListener listener) {

    }

    @Override
    public void setAnimationListener(final Animator.AnimatorListener listener) {

    }

    @Override
    public void setPermissions(final String[] permissions) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onDestroy() {
        // Drops the pending hide task if the page ends within the 3 s delay.
        HandlerHolder.getHandler().removeCallbacks(hideLoadingTask);
    }

    @Override
    public boolean isAlgoEnabled() {
        return request.card.algoModelSwitch;
    }

    @Override
    public void onClose() {
        
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; it asks for confirmation first.
        showCancelDialog();
    }

    @Override
    public void onCancel() {
        // Tracking is flushed before the confirmation, so it is sent even if the user stays.
        getBuryPoint().flush();
        showCancelDialog();
    }

    private void showCancelDialog() {
        // No cancel step is given, so dismissing the dialog does nothing; only confirming exits.
        showDialog(null, new GuideStateMachine.GuideStep() {
            @Override
            public void onClick() {
                // The order of these steps matters: the activity is finished, ActivityHelper is
                // reset, and only then is CANCEL reported and notified through JalnoVel.
                finishActivity();
                ActivityHelper.reset();
                reportEvent(PageEvent.CANCEL);
            }
        });
    }

    public void showDialog(GuideStateMachine.GuideStep cancelStep, GuideStateMachine.GuideStep confirmStep) {
        // getDialog builds a new GuideDialog on each call.
        getDialog().showExitConfirm(cancelStep, confirmStep);
    }

    @Override
    public StatusListener getStatusListener() {
        // This presenter is its own StatusListener.
        return this;
    }

    public void setPendingState(int state) {
        pendingState = state;
    }

    @Override
    public boolean isSkippable() {
        return false;
    }

    @Override
    public void setTitle(final String title) {

    }

    @Override
    public void setPageTitle(String title) {

    }

    @Override
    public void setBizInfo(String bizInfo) {

    }

    @Override
    public void setStatusBarColor(final int color) {
        // Guards against a null activity before reaching its window.
        if (activity != null){
            WindowHelper.setStatusBarColor(activity.getWindow(), color);
        }
    }

    @Override
    public DiSafetyLoading createLoading() {
        return new DiSafetyLoading(activity).setLoadingRes(com.didi.safety.onesdk.R.drawable.safety_jalnovel_loading);
    }

    @Override
    public Bitmap convertPreview(final byte[] data, final int width, final int height, final int degree) {
        // Preview conversion and bitmap processing are not done on this page; callers get null.
        return null;
    }

    @Override
    public Bitmap processBitmap(final Bitmap previewBitmap) {
        return null;
    }

    @Override
    public float getScale(final int cardLeft, final int cardTop, final float scanLeft, final float scanTop, final float scanRight, final float scanBottom) {
        // Returns a scale of 0.
        return 0;
    }

    @Override
    public void setVideoUri(final Uri uri) {

    }

    @Override
    public void setNfcEnabled(final boolean show) {

    }

    @Override
    public void playSound(final String soundName, final MediaPlayer.OnCompletionListener completionListener) {

    }

    @Override
    public void setCameraEnabled(final boolean show) {

    }

    @Override
    public void setTip(final String tip, final int timeInSecond) {

    }

    @Override
    public void setOverlayVisible(final boolean show) {

    }

    @Override
    public void hideTitleBar() {

    }

    @Override
    public GuideResponseResult.Card getCard() {
        return request.card;
    }

    @Override
    public SessionInfo getSessionInfo() {
        // Returns null, so callers must not expect session data from this page.
        return null;
    }

    @Override
    public void onShowGuide() {

    }

    // 0: view not showing, 1: showing and skippable, 2: showing
    public void updateStatus() {
        // isSkippable returns false in this class, so the value written is 2 while the view is
        // showing and 0 otherwise.
        getBuryPoint().setStatus(guideView.isShowing() ? isSkippable() ? 1 : 2 : 0);
    }

    private boolean hasBackupCard() {
        // A backup card is offered only when pendingState matches and the card's backup list is
        // non-null and non-empty; for example, an empty list gives false.
        if (OrangePresenter.isMatchState(pendingState)) {
            return request.card.backupCard != null && request.card.backupCard.size() > 0;
        } else {
            return false;
        }
    }

    @Override
    public void finishActivity() {
        // Closes the page only; no event is tracked or reported here.
        activity.finish();
    }

    @Override
    public void finishWithResult(PageEvent event, JSONObject result) {
        // The event and result are both tracked before the activity finishes. The result is
        // reported through JalnoVel after finish(), and its JSON may be null.
        getBuryPoint().trackEvent(event.code);
        // Event and result are both tracked with the same event code.
        getBuryPoint().trackResult(event.code);
        finishActivity();
        JalnoVel.reportResult(event, result);
    }

    private void finishWithEvent(PageEvent event) {
        // Finishes with a null result JSON.
        finishWithResult(event, null);
    }

    /**
     * Tracks and notifies without finishing the activity; the cancel path finishes it separately
     * before calling this.
     */
    public final void reportEvent(PageEvent event) {
        getBuryPoint().trackEvent(event.code);
        getBuryPoint().trackResult(event.code);
        JalnoVel.notifyEvent(event);
    }

    public final void finishFlow() {
        //更新页面状态
        updateStatus();
        // With no log service, the page ends with BACK; otherwise it navigates by card type with
        // false, and this method itself does not finish the activity.
        if (JalnoVel.getLogService() == null) {
            finishWithEvent(PageEvent.BACK);
        } else {
            JalnoVel.getLogService().navigate(request.cardType, activity, false);
        }
    }

    @Override
    public void onFragmentAttached(final Fragment fragment) {

    }
}
