package mvp;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.GuideDialog;
import com.didi.safety.onesdk.business.StatusListener;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.dfbasesdk.utils.DiSafetyLoading;

import org.json.JSONObject;

import event.PageEvent;
import session.SessionInfo;
import sign.listener.BooleanListener;
import sign.listener.ResultListener;
import sign.listener.SignListener;

/**
 * A collection page's presenter: what its page (the {@link BaseView}) and the flow ask of it, from the
 * page's lifecycle to its dialogs, bury points and result.
 */
public abstract class BasePresenter {
    public abstract void attachView(BaseView view);

    public abstract GuideDialog getDialog();

    public abstract void onRetry();

    public abstract BuryPoint getBuryPoint();

    public abstract String getPageTag();

    public abstract int getCardType();

    public abstract boolean onTouch(int event, int index, float x, float y, float rawX, float rawY);

    public abstract void setSignListener(SignListener listener);

    public abstract void setResultListener(ResultListener listener);

    public abstract void setLoading(boolean show);

    public abstract void setBooleanListener(BooleanListener listener);

    public abstract void setAnimationListener(Animator.AnimatorListener listener);

    public abstract void setPermissions(String[] permissions);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onReset();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDetach();

    public abstract void onDestroy();

    public abstract boolean isAlgoEnabled();

    public abstract void onClose();

    public abstract void onBackPressed();

    public abstract void onCancel();

    public abstract StatusListener getStatusListener();

    public abstract boolean isSkippable();

    public abstract void setTitle(String title);

    public abstract void setPageTitle(String title);

    public abstract void setBizInfo(String bizInfo);

    public abstract void setStatusBarColor(int color);

    public abstract DiSafetyLoading createLoading();

    public abstract Bitmap convertPreview(byte[] data, int width, int height, int degree);

    public abstract Bitmap processBitmap(Bitmap previewBitmap);

    public abstract float getScale(int cardLeft, int cardTop, float scanLeft, float scanTop, float scanRight, float scanBottom);

    public abstract void setVideoUri(Uri uri);

    public abstract void setNfcEnabled(boolean show);

    public abstract void playSound(String soundName, MediaPlayer.OnCompletionListener completionListener);

    public abstract void setCameraEnabled(boolean show);

    public abstract void setTip(String tip, int timeInSecond);

    public abstract void setOverlayVisible(boolean show);

    public abstract void hideTitleBar();

    public abstract GuideResponseResult.Card getCard();

    public abstract SessionInfo getSessionInfo();

    public abstract void onShowGuide();

    public abstract void finishActivity();

    public abstract void finishWithResult(PageEvent event, JSONObject result);

    public abstract void onFragmentAttached(Fragment fragment);
}
