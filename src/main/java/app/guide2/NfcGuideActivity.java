package app.guide2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import event.PageEvent;
import flow.GuideNavigator;
import safety.media.ThemeColorUtil;

/**
 * The NFC guide page of a card flow: shows the card's picture, description and title, which
 * {@link GuidePresenter} fills, and hands it the driver's back and the flow's retry and capture.
 */
public class NfcGuideActivity extends FragmentActivity implements GuideView, GuideCallback {
    public static final String EXTRA_NAVIGATOR = "navigator";
    public GuidePresenter presenter;
    public ProgressBar progress;
    public ImageView preview;
    public TextView description;
    public TextView title;

    public static void start(Context context, GuideNavigator navigator) {
        context.startActivity(new Intent(context, NfcGuideActivity.class).putExtra(EXTRA_NAVIGATOR, navigator));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        progress = new ProgressBar(this);
        preview = new ImageView(this);
        preview.setImageResource(com.didichuxing.security.ocr.R.drawable.safety_jalnovel_nfc_preview);
        description = new TextView(this);
        title = new TextView(this);
        root.addView(progress);
        root.addView(title);
        root.addView(preview);
        root.addView(description);
        setContentView(root);

        GuideNavigator navigator = (GuideNavigator) getIntent().getSerializableExtra(EXTRA_NAVIGATOR);
        OrangePresenter.orangeStart();
        presenter = new GuidePresenter(this, navigator);
        presenter.setPresenter(this);
        // The flow's backup cards are offered once this page's card is given up.
        presenter.setPendingState(OrangePresenter.STATE_FINISHED);
        presenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void handleEvent(PageEvent event) {
        if (event == PageEvent.RETRY) {
            presenter.onRetry();
        } else {
            // The backup card is captured by the flow's caller, which this result tells.
            presenter.finishWithResult(event, null);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setViewColor(GuideResponseResult.ViewColor viewColor) {
        int color = ThemeColorUtil.resolveColor(viewColor.themeColor, title.getCurrentTextColor());
        title.setTextColor(color);
        presenter.setStatusBarColor(color);
    }

    @Override
    public void setCardImgDesc(String desc) {
        description.setText(desc);
    }

    @Override
    public void setHintTitle(String hint) {
        title.setText(hint);
    }

    @Override
    public void setPreviewUrl(String url) {
        Glide.with(this).load(url).into(preview);
    }

    @Override
    public boolean isShowing() {
        return !isFinishing() && getWindow().getDecorView().isShown();
    }
}
