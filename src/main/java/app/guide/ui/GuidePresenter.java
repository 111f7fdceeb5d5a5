/*
 * Presents the guide card page and forwards most display calls to the attached GuideCard, which
 * ignores them until a card is attached. Navigation and lifecycle calls are routed by
 * isResultPage. On a result page, step changes, page events, results and finishing go through the
 * flow or navigator with the session's flow id, and otherwise the base presenter handles them.
 * back and retry run a stored action when one is set. showCard clears both actions before it
 * refreshes the card text.
 */
package app.guide.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.security.ocr.GuideSession;
import com.didichuxing.security.ocr.R;

import ocrsupport.OcrFacade;

import guideflow.GuideStateMachine;

import guideevent.PageEvent;

import textformat.TextFormatter;

import guidenav.GuideNavigator;

import guidebase.BaseGuidePresenter;
import guidebase.GuideCard;
import guidebase.GuideConfig;
import guidebase.GuideHost;

public class GuidePresenter extends BaseGuidePresenter implements GuideView {


    /**
     * Set in attach only when the host is a GuideCard. While it is null, every forwarding method
     * does nothing, isAlgoModelActive returns false and decorateView returns null.
     */
    public GuideCard cardUi;
    /**
     * When non-null, back runs this instead of the base behaviour, and showCard resets it to null.
     */
    public Runnable backAction;
    /**
     * When non-null, retry runs this instead of the base behaviour, and showCard resets it to
     * null.
     */
    public Runnable retryAction;
    public GuideSession session;

    public GuidePresenter(GuideSession session, FragmentActivity context, GuideNavigator navigator, GuideConfig config) {
        super(context, navigator, config, session);
        this.session = session;
    }

    /**
     * && binds tighter than ||, so a non-null result alone is enough. For example, isFromAlbum
     * true with an inactive card and no result gives false.
     */
    public boolean isResultPage() {
        return isFromAlbum() && isAlgoModelActive() || getResult() != null;
    }

    @Override
    public void onStepChanged(GuideStateMachine.GuideStep before, GuideStateMachine.GuideStep now) {
        // Result pages move the flow under the session's flow id and skip the base step handling.
        if (isResultPage()) {
            flow().moveTo(session.getFlowId(), before, now);
        } else {
            super.onStepChanged(before, now);
        }
    }

    @Override
    public void setLoading(boolean load) {
        if (cardUi != null) cardUi.setLoading(load);
    }

    @Override
    public void showCard() {
        // Clearing both overrides makes back and retry fall back to the base presenter once the
        // card is shown.
        setBackAction(null);
        setRetryAction(null);
        if (cardUi != null) {
            // With the model switch on, the response's card image description is shown, and
            // otherwise a localized album hint string is shown.
            if (response.card.algoModelSwitch) {
                cardUi.setDescription(response.card.cardImgDesc);
                cardUi.refresh();
            } else {
                cardUi.setDescription(OcrFacade.getLocalizedString(R.string.safety_jalnovel_album_pic_hint_writing));
                cardUi.refresh();
            }
        }
    }

    @Override
    public void back() {
        if (backAction != null) {
            backAction.run();
        } else super.back();
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        if (cardUi != null) cardUi.setNextEnabled(enabled);
    }

    @Override
    public void setHint(CharSequence hintContent) {
        if (cardUi != null) cardUi.setHint(hintContent);
    }

    @Override
    public void setTip(String tipContent) {
        if (cardUi != null) cardUi.setTip(tipContent);
    }

    @Override
    public void setBackAction(Runnable backAction) {
        this.backAction = backAction;
    }

    @Override
    public String getPageType() {
        if (isResultPage()) {
            return "resultpg";
        }
        return super.getPageType();
    }

    @Override
    public void retry() {
        if (retryAction != null) {
            retryAction.run();
        } else super.retry();
    }

    @Override
    public View decorateView(View container) {
        if (cardUi != null) return cardUi.decorate(container);
        return null;
    }

    @Override
    public void attach(GuideHost host) {
        super.attach(host);
        setDescription(response.card.cardImgDesc);
        if (host instanceof GuideCard) {
            this.cardUi = (GuideCard) host;
        }
        // On the confirm page, the description is the response's card text when the model switch
        // is on and a fixed prompt when it is off. Nothing changes without a card.
        if (isConfirmPage() && cardUi != null) if(response.card.algoModelSwitch) {
            cardUi.setDescription(response.card.cardImgDesc);
        }else cardUi.setDescription("请确认是否使用该图片");
    }

    @Override
    public void onPageLoaded() {

    }

    @Override
    public void setDescription(String text) {
        if (cardUi != null) cardUi.setDescription(text);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        if (cardUi != null) cardUi.setConfirmEnabled(enabled);
    }

    @Override
    public void showConfirmHint() {
        // The configured hint is formatted and shown only when non-empty, and the base confirm
        // hint runs in either case afterwards.
        if(!TextUtils.isEmpty(response.card.confirmUploadPageHintWriting))
        {
            setHint(TextFormatter.format(response.card.confirmUploadPageHintWriting));
        }
        super.showConfirmHint();
    }

    @Override
    public boolean isAlgoModelActive() {
        if (cardUi != null) return cardUi.isActive();
        return false;
    }

    @Override
    public void setStatus(String status) {
        if (cardUi != null) cardUi.setStatus(status);
    }

    @Override
    public void showDialog(String title, String content, View.OnClickListener l, View.OnClickListener d) {
        flow().showDialog(title, content, l, d);
    }

    @Override
    public void setRetryAction(Runnable retryAction) {
        this.retryAction = retryAction;
    }

    @Override
    public void onResult() {
        if (isResultPage()) {
            navigator().showResultPage(session.getFlowId());
        } else super.onResult();
    }

    @Override
    public void onPageEvent(PageEvent event) {
        // The step is reported before navigating, with 1 for the front camera and 0 otherwise.
        navigator().reportStep(event.pageId, session.isFrontCamera() ? 1 : 0);
        if (isResultPage()) {
            navigator().toStepWithFlow(event.pageId, session.getFlowId());
        } else {
            navigator().toStep(event.pageId);
        }

    }

    @Override
    public void onFinish() {
        if (isResultPage()) {
            navigator().finishGuide();
        } else super.onFinish();
    }
}
