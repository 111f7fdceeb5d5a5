package com.didi.sdk.component.share;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.ShareViewHost;
import locator.ServiceLocator;
import share.ShareView2;

/**
 * The share panel: one item for each share target whose platform has an item provider in the
 * service registry. A click on an item hands its target to the presenter.
 */
public class ShareView extends LinearLayout implements View.OnClickListener, ShareViewHost {

    public interface ndeenihhtntueenrredeucddk_2 {
    }

    public interface ndeenihhtntueenrredeqwulnnv_2 {
    }

    private final Map<View, OneKeyShareInfo> targets = new HashMap<>();
    private ShareView2 presenter;

    public ShareView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setPresenter(ShareView2 presenter) {
        this.presenter = presenter;
    }

    /** Adds an item with this icon and text to the panel. */
    public ShareItemView ndeenihhtntueenrredembaaomp(int iconRes, int slot, String text) {
        ShareItemView item = new ShareItemView(getContext(), iconRes, text);
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return item;
    }

    @Override
    public void setShareInfos(List<OneKeyShareInfo> shareInfos) {
        removeAllViews();
        targets.clear();
        for (ndeenihhtntueenrredegidrpdcg_2 provider : ServiceLocator.load(ndeenihhtntueenrredegidrpdcg_2.class)) {
            for (OneKeyShareInfo info : shareInfos) {
                if (info.platform != null && info.platform.value() == provider.getPlatform()) {
                    provider.ndeenihhtntueenrredeqwulnnv(this);
                    targets.put(provider.ndeenihhtntueenrredeucddk(), info);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        OneKeyShareInfo info = targets.get(v);
        if (info != null && presenter != null) presenter.shareInfo(info);
    }
}
