/*
 * Keeps the state of one wake scene and links it to a voice presenter. enterScene stores the scene
 * and its id, then calls bindPresenter. bindPresenter holds the presenter only through a weak
 * reference and installs a listener that forwards each voice event and line id to the subclass's
 * onVoiceEvent, ignoring begin, end and cancel. destroy sets the destroyed flag and clears the
 * scene.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.RestrictTo;

import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.WakeScene;

import java.lang.ref.WeakReference;

import voice.VoiceEvent;
import voice.VoiceHost;
import voice.VoicePresenter;
import delegate.OrangeViewDelegate;
import logging.LogWriter;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class AbstractWakeScenePresenter {
    public static final String TAG = "WakeScenePresenter";
    public WakeScene scene;
    public String sceneId;
    public WeakReference<VoicePresenter> presenterRef;
    public VoiceHost hostInfo;
    public boolean destroyed;

    public abstract void onActionResult(ActionResult actionInfo);

    /**
     * Overrides must call super, or scene, sceneId and the presenter binding stay unset.
     */
    @CallSuper
    public void enterScene(Context context, String sceneId, WakeScene scene,
                           OrangeViewDelegate.WakeSceneCallback callback,
                           VoicePresenter presenter) {
        log("enterScene " + scene);
        this.scene = scene;
        this.sceneId = sceneId;
        bindPresenter(presenter);
    }

    /**
     * A null presenter is only logged, so any earlier reference and listener stay in place; the
     * weak reference lets the presenter be collected while this object lives.
     */
    public void bindPresenter(VoicePresenter presenter) {
        if (presenter == null) {
            log("bindDidiVoiceViewPresenter failed for presenter is null");
            return;
        }
        this.presenterRef = new WeakReference<>(presenter);
        presenter.setListener(new VoicePresenter.Listener() {
            @Override
            public void onVoiceEvent(VoiceEvent event, int lineId) {
                AbstractWakeScenePresenter.this.onVoiceEvent(event, lineId);
            }

            @Override
            public void onVoiceBegin(VoiceEvent event) {
            }

            @Override
            public void onVoiceEnd(VoiceEvent event) {
            }

            @Override
            public void onVoiceCancel(VoiceEvent event) {
            }
        });
    }

    public void setHostInfo(VoiceHost hostInfo) {
        this.hostInfo = hostInfo;
    }

    public WakeScene getScene() {
        return this.scene;
    }

    public void log(String msg) {
        LogWriter.getInstance().write(AbstractWakeScenePresenter.TAG, msg);
    }

    public String getSceneId() {
        return sceneId;
    }

    /**
     * Overrides must call super; sceneId and the presenter reference are kept.
     */
    @CallSuper
    public void destroy() {
        this.destroyed = true;
        this.scene = null;
    }

    public abstract void onVoiceEvent(VoiceEvent event, int lineId);

    /**
     * Gives null when nothing was bound, when the presenter was collected, or when it reports
     * isDestroyed.
     */
    public VoicePresenter getPresenter() {
        if (this.presenterRef != null) {
            VoicePresenter presentr = this.presenterRef.get();
            if (presentr != null && !presentr.isDestroyed()) {
                return presentr;
            }
            return null;
        }
        return null;
    }

    public String getTag() {
        return null;
    }

    /**
     * enterScene never resets destroyed, so after destroy this returns null even if a scene is set
     * again.
     */
    public WakeScene getActiveScene() {
        if (this.destroyed) {
            return null;
        }
        return this.scene;
    }

    public int getPriority() {
        return 0;
    }

    /**
     * Returns -1 unless both a scene and host info are set; for example, after destroy it is -1
     * because the scene was cleared.
     */
    public long getRetainTime() {
        long sceneRemainTime = -1;
        if (scene != null && hostInfo != null) {
            sceneRemainTime = hostInfo.getRemainTime();
            log("getWakeSceneRetainTime hostRemainTime=" + sceneRemainTime);
        }
        return sceneRemainTime;
    }
}
