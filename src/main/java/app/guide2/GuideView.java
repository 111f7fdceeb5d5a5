package app.guide2;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

import mvp.BaseView;

/** The NFC guide page, as its presenter fills it. */
public interface GuideView extends BaseView {
    void setProgressVisible(boolean visible);

    void setViewColor(GuideResponseResult.ViewColor viewColor);

    void setCardImgDesc(String desc);

    void setHintTitle(String title);

    void setPreviewUrl(String url);

    boolean isShowing();
}
