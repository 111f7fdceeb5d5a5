/*
 * Shares a WeChat mini-program message. share() picks an app id, creates and registers the WeChat
 * API object, checks that the client is installed and new enough, then starts a background
 * thumbnail download. ThumbDownloadTask reads the whole image from imageUrl and compresses it with
 * ImageCodec. It then posts back to the main thread either a failure result or a ThumbSendTask,
 * which builds and sends the message. share() must run first, since it sets the listener, platform
 * and wxApi that notifyResult and sendMiniProgramMessage read later.
 */
package app.share;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.errors.ErrorCodes;
import app.image.ImageCodec;
import app.share.base.ShareListeners.ShareCallback;
import app.share.base.ShareListeners.ShareListener;
import app.share.base.ShareTracker;
import app.share.config.ShareConfig;
import app.share.log.ShareLogger;

import cn.sharesdk.onekeyshare.AppKeyManager;
import cn.sharesdk.onekeyshare.R;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didi.sdk.util.ThreadUtil;
import com.didi.sdk.util.ToastHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 微信小程序分享
 */
public class WeChatShareHandler2 implements ShareHandler {

    /**
     * 默认的微信AppId
     */
    public static String appId = "YOUR_WX_APP_ID";

    /**
     * These fields are overwritten by each share() call, so one handler instance holds only the
     * state of its latest share.
     */
    public Context context;
    public ShareListener listener;
    public ShareCallback shareCallback;
    public IWXAPI wxApi;
    public SharePlatform platform;
    public ProgressDialog progressDialog;

    /**
     * Keys read from oneKeyShareInfo.extra: wxAppIdKey chooses the app id to register, appIdKey
     * becomes the mini program userName, pathKey its page path and miniprogramTypeKey its type.
     */
    public interface ShareExtraKeys {
        String wxAppIdKey = "wxAppId";
        String appIdKey = "appId";
        String miniAppKey = "miniApp";
        String miniprogramTypeKey = "miniprogramType";
        String pathKey = "path";
    }

    @Override
    public boolean isSupported(String s) {
        return false;
    }

    @Override
    public void share(Context context, OneKeyShareInfo oneKeyShareInfo, ShareListener listener) {
        //设置日志工具
        ShareConfig.setLogger(new ShareLogger());
        this.platform = oneKeyShareInfo.platform;
        this.listener = listener;
        // A listener that also implements ShareCallback receives the numeric result code as well
        // as the finish notice.
        if(listener instanceof ShareCallback) {
            shareCallback = (ShareCallback) listener;
        }
        this.context = context;
        String tmpAppId = null;
        // App id precedence: a non-empty extra wxAppId first, then AppKeyManager's WeChat key,
        // then the static default appId if both are empty.
        if(oneKeyShareInfo.extra != null && !TextUtils.isEmpty(oneKeyShareInfo.extra.get(ShareExtraKeys.wxAppIdKey))) {
            tmpAppId = oneKeyShareInfo.extra.get(ShareExtraKeys.wxAppIdKey);
        } else {
            tmpAppId = AppKeyManager.getManager().getKey(context, SharePlatform.WXCHAT_PLATFORM);
        }
        if(TextUtils.isEmpty(tmpAppId)) {
            tmpAppId = appId;
        }
        // The API object is created only once per handler, with the first resolved id; later calls
        // reuse it but still call registerApp with their own id.
        if(wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, tmpAppId, false);
        }
        wxApi.registerApp(tmpAppId);
        //检测是否安装微信客户端
        if(!isWeChatInstalled()) {
            ToastHelper.showToast(context, context.getString(R.string.tip_weixin_not_install));
            notifyResult(ErrorCodes.ERROR_AUTH);
            return;
        }
        //检测api版本
        if(!isApiSupported()) {
            ToastHelper.showToast(context, context.getString(R.string.tip_weixin_low_version));
            notifyResult(ErrorCodes.ERROR_SERVER);
            return;
        }
        // share() returns here while the download runs on the AsyncTask pool; the message is sent
        // later on the main thread.
        downloadThumb(oneKeyShareInfo);
    }

    public void showProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.guarana_share_common_loading_progress_bar));
        progressDialog.show();
    }

    /**
     * listener must already be set by share(); onShareFinished is called for every outcome
     * reported here, and shareCallback also gets the code when present.
     */
    public final void notifyResult(int resultCode) {
        listener.onShareFinished(platform);
        if(shareCallback != null) {
            shareCallback.onResult(platform, resultCode);
        }
    }

    /** 下载缩略图 */
    public final void downloadThumb(OneKeyShareInfo oneKeyShareInfo) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ThumbDownloadTask(this, oneKeyShareInfo));
    }

    /** 去除progress */
    public final void dismissProgress() {
        // The isShowing check lets this run safely when no dialog was shown or it was already
        // dismissed.
        Dialog dialog = progressDialog;
        if(dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isWeChatInstalled() {
        return wxApi.isWXAppInstalled();
    }

    public boolean isApiSupported() {
        // Any client whose reported API level is below this threshold takes the low-version path
        // in share().
        return wxApi.getWXAppSupportAPI() >= 0x25000001;
    }

    public final void sendMiniProgramMessage(OneKeyShareInfo oneKeyShareInfo, byte[] thumbData) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = oneKeyShareInfo.url;// 兼容低版本的网页链接
        if(oneKeyShareInfo.extra != null) {
            object.userName = oneKeyShareInfo.extra.get(ShareExtraKeys.appIdKey);
            object.path = oneKeyShareInfo.extra.get(ShareExtraKeys.pathKey);
            String miniprogramType = oneKeyShareInfo.extra.get(ShareExtraKeys.miniprogramTypeKey);
            // Only the strings "0", "1" and "2" set miniprogramType; a missing or other value
            // leaves WXMiniProgramObject's default.
            if(miniprogramType != null) {
                switch (miniprogramType) {
                    case "1":
                        object.miniprogramType = 1;
                        break;
                    case "0":
                        object.miniprogramType = 0;
                        break;
                    case "2":
                        object.miniprogramType = 2;
                        break;
                }
            }
        }
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = oneKeyShareInfo.title;// 小程序消息title
        msg.description = oneKeyShareInfo.content;// 小程序消息desc
        msg.thumbData = thumbData;// 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        // WXSceneSession targets a chat session; transaction is left as an empty string.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
        // The listener is handed to ShareTracker only after sendReq, so failed downloads never
        // reach it.
        ShareTracker.getInstance().record(listener);
    }

    private static class ThumbDownloadTask implements java.lang.Runnable {

        private final WeChatShareHandler2 handler;
        private final OneKeyShareInfo info;

        ThumbDownloadTask(WeChatShareHandler2 handler, OneKeyShareInfo info) {
            this.handler = handler;
            this.info = info;
        }

        @Override
        public void run() {
            // Stays null if the URL is malformed, the read fails, access is denied or compress
            // returns null.
            byte[] thumbData = null;
            try {
                URL url = new URL(info.imageUrl);
                InputStream in = url.openStream();
                DataInputStream stream = new DataInputStream(in);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int len = -1;
                byte[] buffer = new byte[1024];
                // Reads in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte
                // image takes three reads of 1024, 1024 and 452 bytes.
                while ((len = stream.read(buffer)) > 0) {
                    bos.write(buffer, 0, len);
                }
                byte[] imgData = bos.toByteArray();
                thumbData = ImageCodec.compress(imgData, false);
            } catch (IOException | SecurityException e) {}
            // With no thumbnail, nothing is sent to WeChat and the listener is told the share failed.
            if(thumbData == null) {
                // notifyResult invokes the listener, so failures are posted to the main thread
                // rather than run on the pool thread.
                ThreadUtil.runOnMainThread(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        handler.notifyResult(ErrorCodes.ERROR_SERVER);
                    }
                });
                return;
            }
            // On success the send is also posted to the main thread, where ThumbSendTask calls
            // sendMiniProgramMessage.
            ThreadUtil.runOnMainThread(new ThumbSendTask(this, thumbData));
        }

        private static class ThumbSendTask implements java.lang.Runnable {

            private final ThumbDownloadTask task;
            private final byte[] thumbData;

            ThumbSendTask(ThumbDownloadTask task, byte[] thumbData) {
                this.task = task;
                this.thumbData = thumbData;
            }

            @Override
            public void run() {
                // The task carries the handler and share info from the download task, so the
                // message uses the same OneKeyShareInfo that share() received.
                sendThumbMessage(task.handler, task.info, thumbData);
            }
        }
    }

    public static void sendThumbMessage(WeChatShareHandler2 handler, OneKeyShareInfo info, byte[] thumbData) {
        handler.sendMiniProgramMessage(info, thumbData);
    }
}
