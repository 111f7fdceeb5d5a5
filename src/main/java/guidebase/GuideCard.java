package guidebase;

import android.view.View;

/**
 * A guide page that shows a card: its description, hint, tip, status and buttons.
 */
public interface GuideCard extends GuideHost {
    void setLoading(boolean loading);

    void setDescription(String text);

    void refresh();

    void setNextEnabled(boolean enabled);

    void setHint(CharSequence hint);

    void setTip(String tip);

    View decorate(View container);

    void setConfirmEnabled(boolean enabled);

    /** Whether the card's recognition model runs on the device. */
    boolean isActive();

    void setStatus(String status);
}
