/*
 * Loads one page of messages for a message-box tab and passes it to the caller's callback. Each
 * message in the page is parsed before delivery. When the response carries a valid tab list, that
 * list is saved to MessageTabCache. Otherwise the cached tabs are put into the result. The static
 * sFuture holds the handle of the latest request so the next load, or cancelPending, can cancel
 * it.
 */
package message.net;

import android.content.Context;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.ArrayList;
import java.util.List;

import message.cache.MessageTabCache;

public class MessageBoxLoader {

    /**
     * Shared by every call to loadMessages and cancelPending; it is overwritten by each new
     * request and is never reset to null.
     */
    public static Object sFuture;

    public static void loadMessages(Context context, int tabId, int pageNo, int pageSize,
                                    NetRequestCallback<PagerInfo> callback) {
        // A request still in flight is cancelled before the new one starts, so at most one load is
        // pending through this class.
        cancelPending();

        NetParam netParam = new NetParam.Builder()
                .setHost("dMessageBox/index")
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setSignatureEnabled(true)
                .setThreadType(ThreadType.WORKER)
                .addParam("type", tabId)
                .addParam("page_no", pageNo)
                .addParam("page_size", pageSize)
                .build();

        sFuture = NetRequestManager.getInstance().execute(netParam, new NetRequestCallback<PagerInfo>() {

                    @Override
                    public void onReceiveResponse(@Nullable String s, PagerInfo pagerInfo) {
                        // The page data is checked before use, because the message list may be
                        // absent from the response. Each message's parseData runs before the
                        // caller sees it.
                        if (pagerInfo != null && pagerInfo.data != null && pagerInfo.data.mList != null) {
                            for (HomeMsg msg : pagerInfo.data.mList) {
                                msg.parseData();
                            }
                        }

                        // 没有有效的tab数据时使用缓存的tab
                        if (pagerInfo != null && pagerInfo.data != null && pagerInfo.errno == 0
                                && pagerInfo.data.mTabDatas != null && pagerInfo.data.mTabDatas.size() > 0) {
                            // The cache is written only when errno is 0 and the tab list is
                            // non-empty. For example, errno 0 with an empty tab list takes the
                            // else branch and receives the cached tabs instead.
                            MessageTabCache.getInstance().saveTabs(pagerInfo.data.mTabDatas);
                        } else {
                            // Otherwise the cached tabs are put into the result; any messages,
                            // paging and error code in the response are kept.
                            if (pagerInfo == null) {
                                pagerInfo = new PagerInfo();
                            }
                            if (pagerInfo.data == null) {
                                pagerInfo.data = new PagerInfo.PagerData();
                            }
                            // A fresh list is filled from the cache, so the result gets its own
                            // list object rather than the one getTabs returns.
                            pagerInfo.data.mTabDatas = new ArrayList<>();
                            pagerInfo.data.mTabDatas.addAll((MessageTabCache.getInstance().getTabs()));
                        }
                        // On this path pagerInfo, its data and its tab list are always non-null,
                        // whatever the server sent.
                        callback.onReceiveResponse(s, pagerInfo);
                    }

                    @Override
                    public void onReceiveError(@Nullable String s, BaseNetResponse baseNetResponse) {
                        // Errors are forwarded unchanged, with no cache fallback and no parsing.
                        callback.onReceiveError(s, baseNetResponse);
                    }
                });
    }

    /**
     * When no load has ever started, this does nothing.
     */
    public static void cancelPending() {
        if (sFuture != null) {
            NetRequestManager.getInstance().cancel(sFuture);
        }
    }
}
