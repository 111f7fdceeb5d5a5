package app.guide.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.security.ocr.GuideSession;
import com.peltelin.driver.R;

import guidebase.GuideCard;
import guidebase.GuideConfig;
import guidenav.GuideNavigator;

/**
 * The OCR card guide page: shows the card's description, hint, tip and status, and hands the
 * picture (taken, or from the album) and the user's confirm, retry and back to GuidePresenter.
 * This host has no camera or album, so a picture is the source's name.
 */
public class GuideCardActivity extends FragmentActivity implements GuideCard {
    public GuidePresenter presenter;
    public TextView description;
    public TextView hint;
    public TextView tip;
    public TextView status;
    public Button take;
    public Button album;
    public Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        description = add(root, new TextView(this));
        hint = add(root, new TextView(this));
        tip = add(root, new TextView(this));
        status = add(root, new TextView(this));
        take = add(root, button(R.string.guide_take_photo, v -> presenter.pickPicture("camera", false)));
        album = add(root, button(R.string.guide_from_album, v -> presenter.pickPicture("album", true)));
        confirm = add(root, button(R.string.guide_confirm, v -> presenter.confirm()));
        add(root, button(R.string.guide_retry, v -> presenter.retry()));
        setContentView(root);

        GuideConfig.Card card = new GuideConfig.Card();
        card.algoModelSwitch = true;
        card.cardImgDesc = getString(R.string.guide_card_desc);
        card.confirmUploadPageHintWriting = getString(R.string.guide_confirm_hint);
        presenter = new GuidePresenter(new GuideSession("ocr_card", false), this, new GuideNavigator(this),
                new GuideConfig(new GuideConfig.Response(card)));
        presenter.attach(this);
        presenter.start();
    }

    private <T extends View> T add(LinearLayout root, T view) {
        root.addView(view);
        return view;
    }

    private Button button(int text, View.OnClickListener l) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(l);
        return b;
    }

    @Override
    public void onBackPressed() {
        presenter.back();
    }

    @Override
    public void setLoading(boolean loading) {
        status.setText(loading ? getString(R.string.guide_loading) : "");
    }

    @Override
    public void setDescription(String text) {
        description.setText(text);
    }

    @Override
    public void refresh() {
        description.invalidate();
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        take.setEnabled(enabled);
        album.setEnabled(enabled);
    }

    @Override
    public void setHint(CharSequence text) {
        hint.setText(text);
    }

    @Override
    public void setTip(String text) {
        tip.setText(text);
    }

    @Override
    public View decorate(View container) {
        return container;
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        confirm.setEnabled(enabled);
    }

    /** No recognition model runs on this device. */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setStatus(String text) {
        status.setText(text);
    }
}
