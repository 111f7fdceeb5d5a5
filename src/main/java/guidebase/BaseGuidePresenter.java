package guidebase;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.security.ocr.GuideSession;

import guideevent.PageEvent;
import guideflow.GuideStateMachine;
import guidenav.GuideNavigator;

/**
 * A card guide's flow: the card page, then the picture taken (or picked from the album) to confirm,
 * then the result. Its pages act through the presenter (start, pickPicture, confirm, back, retry).
 */
public abstract class BaseGuidePresenter {
    public final FragmentActivity context;
    public final GuideNavigator navigator;
    public final GuideConfig config;
    public final GuideConfig.Response response;
    public final GuideSession guideSession;
    public final GuideStateMachine flow;
    public GuideHost host;
    public boolean fromAlbum;
    public Object picture;
    public Object result;

    public BaseGuidePresenter(FragmentActivity context, GuideNavigator navigator, GuideConfig config, GuideSession session) {
        this.context = context;
        this.navigator = navigator;
        this.config = config;
        this.response = config.response;
        this.guideSession = session;
        this.flow = new GuideStateMachine(context);
    }

    public abstract void showCard();

    public abstract void setNextEnabled(boolean enabled);

    public abstract void setConfirmEnabled(boolean enabled);

    public GuideStateMachine flow() {
        return flow;
    }

    public GuideNavigator navigator() {
        return navigator;
    }

    public GuideStateMachine.GuideStep getStep() {
        return flow.stepOf(guideSession.getFlowId());
    }

    public boolean isFromAlbum() {
        return fromAlbum;
    }

    public Object getResult() {
        return result;
    }

    public boolean isConfirmPage() {
        return getStep() == GuideStateMachine.GuideStep.CONFIRM;
    }

    public void attach(GuideHost host) {
        this.host = host;
    }

    /** Opens the card page. */
    public void start() {
        onStepChanged(null, GuideStateMachine.GuideStep.GUIDE);
    }

    /** A picture was taken, or picked from the album: it waits on the confirm page. */
    public void pickPicture(Object picture, boolean fromAlbum) {
        this.picture = picture;
        this.fromAlbum = fromAlbum;
        onStepChanged(getStep(), GuideStateMachine.GuideStep.CONFIRM);
    }

    /** The confirmed picture is the result. */
    public void confirm() {
        if (picture == null) return;
        result = picture;
        onStepChanged(getStep(), GuideStateMachine.GuideStep.RESULT);
        onResult();
    }

    public void onStepChanged(GuideStateMachine.GuideStep before, GuideStateMachine.GuideStep now) {
        flow.moveTo(guideSession.getFlowId(), before, now);
        if (now == GuideStateMachine.GuideStep.GUIDE) {
            setConfirmEnabled(false);
            setNextEnabled(true);
            showCard();
        } else if (now == GuideStateMachine.GuideStep.CONFIRM) {
            setNextEnabled(false);
            showConfirmHint();
        }
    }

    public void showConfirmHint() {
        setConfirmEnabled(true);
    }

    /** "guidepg", "confirmpg" or "resultpg" by the step. */
    public String getPageType() {
        return getStep().name().toLowerCase(java.util.Locale.ROOT) + "pg";
    }

    /** From the confirm page back to the card; elsewhere the guide ends. */
    public void back() {
        if (isConfirmPage()) {
            retry();
        } else {
            onFinish();
        }
    }

    /** Drops the picture and the result and opens the card page again. */
    public void retry() {
        picture = null;
        result = null;
        fromAlbum = false;
        onStepChanged(getStep(), GuideStateMachine.GuideStep.GUIDE);
    }

    public void onResult() {
        navigator.toStep(getPageType());
    }

    public void onPageEvent(PageEvent event) {
        navigator.toStep(event.pageId);
    }

    public void onFinish() {
        navigator.finishGuide();
    }
}
