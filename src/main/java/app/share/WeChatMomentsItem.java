/*
 * Adds a WeChat moments entry to a share panel. Given a ShareView, it builds an item view from the
 * moments selector drawable and a localized label, and makes the ShareView that view's click
 * listener. It keeps the view for ndeenihhtntueenrredeucddk to return. getPlatform reports 16.
 */
package app.share;

import android.content.Context;
import android.view.View;

import com.didi.sdk.component.share.ShareItemView;
import com.didi.sdk.component.share.ShareView;

import app.annotation.AliasInfo;

import sdk.didi.com.sharewx.R;

@AliasInfo(com.didi.sdk.component.share.ndeenihhtntueenrredegidrpdcg_2.class)
public class WeChatMomentsItem implements com.didi.sdk.component.share.ndeenihhtntueenrredegidrpdcg_2 {

    public ShareItemView itemView;

    @Override
    public void ndeenihhtntueenrredeqwulnnv(ShareView shareView) {
        Context context = shareView.getContext();
        // The result is stored in itemView, so ndeenihhtntueenrredeucddk returns null until this
        // method has run.
        itemView = shareView.ndeenihhtntueenrredembaaomp(
                R.drawable.share_btn_weixin_moments_selector,
                1,
                context.getString(R.string.share_weixin_circle_txt));

        // Taps on the item go to the ShareView itself, not to this class.
        itemView.setOnClickListener(shareView);
    }

    @Override
    public void ndeenihhtntueenrredebbguz(ShareView.ndeenihhtntueenrredeucddk_2 callback) {

    }

    @Override
    public View ndeenihhtntueenrredeucddk() {
        return itemView;
    }

    @Override
    public void ndeenihhtntueenrredegidrpdcg(int type, Context context, ShareView.ndeenihhtntueenrredeqwulnnv_2 callback) {

    }

    @Override
    public int getPlatform() {
        return 16;
    }
}
