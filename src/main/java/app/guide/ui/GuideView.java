/*
 * Declares the operations a guide page presenter provides. These cover text, status and
 * enable-state updates, dialogs, view decoration and replaceable back and retry actions, and
 * GuidePresenter forwards most of them to its card.
 */
package app.guide.ui;

import android.view.View;

public interface GuideView {
    void setLoading(boolean isLoading);

    void setNextEnabled(boolean enabled);

    void setHint(CharSequence hintContent);

    void setTip(String tipContent);

    void setBackAction(Runnable backAction);

    View decorateView(View container);

    void onPageLoaded();

    void setDescription(String text);

    void setConfirmEnabled(boolean enabled);

    boolean isAlgoModelActive();

    void setStatus(String status);

    void showDialog(String title, String content, View.OnClickListener l, View.OnClickListener d);

    void setRetryAction(Runnable retryAction);
}
