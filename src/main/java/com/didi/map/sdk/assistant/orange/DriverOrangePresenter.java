package com.didi.map.sdk.assistant.orange;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.didi.map.sdk.assistant.AssistantDialog;
import com.didi.map.sdk.assistant.R;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.orange.sug.FloatOrangeView;
import com.didi.map.sdk.assistant.orangeproxy.ActionResultProxy;

import app.assistant.PageNames;
import app.assistant2.ActionExecuteResult;
import app.assistant2.AssistantView;
import app.assistant2.AssistantViewFactory;
import app.assistant2.InitParamsFactory;
import map.assistant.DialogBuilder;
import map.assistant.VersionLogger;
import pelrono.GuideBubbleListener;
import pelrono.VoiceAssistManager;
import voice.VoiceEvent;
import voice.VoicePresenter;

/**
 * The driver app's voice assistant on a page: its orange icon over the page's content; tapping it listens
 * to the driver in the assistant's dialog, and closing the dialog hands what was heard, as an action, to
 * the host's executor. A failed action is answered by voice.
 */
public class DriverOrangePresenter extends BaseOrangePresenter implements AssistantView, OrangeViewDelegate, KeyboardAware {
    public static final int STATUS_READY = 0;
    public static final int STATUS_LISTENING = 100;

    public InitParams initParams;
    public FloatOrangeView orangeView;
    public AssistantDialog dialog;
    public final VoicePresenter voicePresenter = new VoicePresenter();

    public DriverOrangePresenter(Context context, String pageName) {
        super(context, pageName);
        voicePresenter.setListener(new GuideBubbleListener());
    }

    /** Made by AssistantProxy for each view asked for; the view's name is its page. */
    public static class Factory implements AssistantViewFactory {
        @Override
        public AssistantView createView(Context context, String viewName, Bundle args) {
            return new DriverOrangePresenter(context, viewName);
        }
    }

    @Override
    public void initialize(InitParams initParams) {
        this.initParams = initParams;
        onCreate(new Params(this, this::execute, initParams.getContainer()));
    }

    /** Runs the action through the host's executor: its failure is 2, success 0, anything else 1. */
    public ActionExecResult execute(ActionResult actionResult) {
        InitParamsFactory proxy = initParams.getActionExecutorProxy();
        ActionExecuteResult hostResult = proxy == null ? null : proxy.createInitParams(new ActionResultProxy(actionResult));
        ActionExecResult result = new ActionExecResult();
        if (hostResult == null || hostResult.exeStatus == ActionExecuteResult.STATUS_FAILED) {
            result.exeStatus = 2;
        } else {
            result.exeStatus = hostResult.exeStatus == ActionExecuteResult.STATUS_SUCCESS ? 0 : 1;
        }
        return result;
    }

    @Override
    public boolean isAllowVoiceAssist(Context context) {
        return (initParams == null || initParams.isEnabled()) && isSettingEnabled();
    }

    @Override
    public void initAssistant() {
        VersionLogger.logVersion();
        VoiceManager.getInstance().setCurrentPage(mCurrentPageName);
        isInit = true;
        setStatus(STATUS_READY);
    }

    @Override
    public FloatOrangeView createOrangeView(Bundle extra) {
        orangeView = super.createOrangeView(extra);
        orangeView.bindView(this);
        return orangeView;
    }

    @Override
    public void setStatusListener(StatusListener statusListener) {
        super.setStatusListener(statusListener);
        mStatusListener = statusListener;
    }

    @Override
    public void show() {
        if (orangeView == null && !attachKeyboardView(null)) {
            return;
        }
        orangeView.setVisibility(View.VISIBLE);
        isHide = false;
        onShow();
    }

    @Override
    public void hideView() {
        if (orangeView != null) {
            orangeView.setVisibility(View.GONE);
        }
        isHide = true;
        onHide();
    }

    /**
     * Listens to the driver, once the microphone may be used (else it is asked for): other voice is shielded and the
     * guide bubble hides until the turn ends.
     */
    @Override
    public void startAssistant() {
        if (!isInit || !canResume() || mVoiceSession.isListening()) {
            return;
        }
        if (mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            log("no microphone permission");
            if (mContext instanceof Activity) {
                ((Activity) mContext).requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1004);
            }
            return;
        }
        VoiceManager.getInstance().setState(VoiceManager.STATE_LISTENING);
        mVoiceSession.start();
        setStatus(STATUS_LISTENING);
        voicePresenter.start(new VoiceEvent(orangeView == null ? null : orangeView.hintView), STATUS_LISTENING);
        EditText microphone = new EditText(mContext);
        microphone.setHint(R.string.voice_assistant_say_hint);
        microphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mVoiceSession.hear(s);
            }
        });
        dialog = DialogBuilder.create().setContentView(microphone).setOnDismissListener(d -> stopAssistant()).build(mContext);
        dialog.show();
    }

    /** Ends the turn and acts on what was heard. */
    @Override
    public void stopAssistant() {
        if (mVoiceSession == null || !mVoiceSession.isListening()) {
            return;
        }
        String heard = mVoiceSession.stop();
        stopVoiceAssistant();
        setStatus(STATUS_READY);
        voicePresenter.end(new VoiceEvent(orangeView == null ? null : orangeView.hintView));
        if (dialog != null) {
            AssistantDialog listening = dialog;
            dialog = null;
            listening.dismiss();
        }
        log("heard: " + heard);
        mTracker.track("map_voiceassist_query", "query", heard);
        ActionResult actionResult = new ActionResult();
        actionResult.query = heard;
        onActionResult(actionResult);
    }

    public void onActionResult(ActionResult actionResult) {
        ActionExecResult result = mActionExecutor.execute(actionResult);
        log("action " + actionResult + " -> " + result);
        if (result.exeStatus == 2) {
            speakActionResult(actionResult);
        }
    }

    @Override
    public void refreshAccount() {
        reportState();
    }

    @Override
    public String getPageTag() {
        return PageNames.mapPageName(mCurrentPageName);
    }

    @Override
    public String getLogTag() {
        return "DriverOrange";
    }

    @Override
    public void start() {
        startAssistant();
    }

    @Override
    public void stop() {
        stopAssistant();
    }

    @Override
    public void pause() {
        isPaused = true;
        stopAssistant();
    }

    @Override
    public boolean restoreState(Bundle state) {
        return false;
    }

    @Override
    public int getState() {
        return getStatus();
    }

    @Override
    public boolean isActive() {
        return mCurrentState == STATUS_LISTENING;
    }

    /** The home page shows no map, so the assistant has no map position. */
    @Override
    public Latlng getLatlng() {
        return null;
    }

    @Override
    public void onStatusChanged(int status) {
        if (initParams != null && initParams.getHostCallBack() != null) {
            initParams.getHostCallBack().setListening(status == STATUS_LISTENING);
        }
    }

    @Override
    public void onDestroy() {
        if (mVoiceSession != null) {
            mVoiceSession.stop();
        }
        stopVoiceAssistant();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        if (orangeView != null && orangeView.getParent() instanceof ViewGroup) {
            ((ViewGroup) orangeView.getParent()).removeView(orangeView);
        }
        voicePresenter.destroy();
        VoiceAssistManager.getInstance().release();
    }
}
