/*
 * Sends shares to WeChat through the Tencent OpenSDK. share() first stores the platform, listener
 * and context in fields and resolves an app id. It then creates and registers the IWXAPI, checks
 * that WeChat is installed and new enough, and maps the platform to a scene. Next it builds a
 * webpage, text or image message. When the message has a remote imageUrl, loadThumbnail downloads
 * the file and sends from its callback; otherwise sendMessage runs at once. Because those paths
 * read the fields share() sets, share() must run before them, and every failure is reported
 * through notifyResult.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import cn.sharesdk.onekeyshare.AppKeyManager;
import cn.sharesdk.onekeyshare.R;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didi.sdk.util.ToastHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import app.annotation.AliasInfo;
import app.errors.ErrorCodes;
import image.BitmapUtils;
import image.ImageDownloader;
import image.ImageUtils;
import loading.LoadingIndicator;
import logging.ShareLogger;
import settings.ShareConfig;
import sharing.ShareHandler;
import sharing.ShareTracker;

@AliasInfo(ShareChannel.class)
public class WeChatShareHandler implements ShareChannel {

    /**
     * Copied into req.scene by sendMessage: SCENE_SESSION for WXCHAT_PLATFORM, SCENE_TIMELINE for
     * WXMOMENTS_PLATFORM.
     */
    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;

    /**
     * Last fallback for the app id, used only when neither the "wxAppId" extra nor AppKeyManager
     * supplies one.
     */
    public static String appId = "YOUR_WECHAT_APP_ID";

    /**
     * Keeps its previous value (initially 0, SCENE_SESSION) when the share's platform is neither
     * WeChat platform.
     */
    public int scene;
    public LoadingIndicator downloader;
    /**
     * Created on the first share with that call's app id and kept afterwards; later shares reuse
     * it and only call registerApp with their own id.
     */
    public IWXAPI api;
    public SharePlatform platform;
    /**
     * Set only when the listener also implements ShareCallback, so both fields then point to the
     * same object.
     */
    public ShareHandler.ShareCallback shareListener;
    public ShareHandler.ShareListener listener;
    public Context context;

    /**
     * The plain listener gets onError(platform) without the code, while shareListener also gets
     * the code. A listener that is a ShareCallback therefore receives both calls, for example
     * onError(platform) and then onError(platform, ERROR_AUTH).
     */
    private void notifyResult(int code) {
        if (listener != null) {
            listener.onError(platform);
        }
        if (shareListener != null) {
            shareListener.onError(platform, code);
        }
    }

    /**
     * Appends the current milliseconds to the type: at 5000 ms, "webpage" gives "webpage5000", and
     * null gives "5000".
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // Static helpers used from the download callback.
    public static LoadingIndicator getDownloader(WeChatShareHandler handler) {
        return handler.downloader;
    }

    /**
     * This and the neighbouring static helpers let the anonymous download callback reach the
     * handler's fields and private notifyResult.
     */
    public static void sendMessageVia(WeChatShareHandler handler, WXMediaMessage msg) {
        handler.sendMessage(msg);
    }

    public static void notifyResultVia(WeChatShareHandler handler, int code) {
        handler.notifyResult(code);
    }

    public static Context getContext(WeChatShareHandler handler) {
        return handler.context;
    }

    /**
     * Compares the API level reported by the installed WeChat with a fixed minimum; below it,
     * share shows a toast and reports ERROR_SERVER.
     */
    public boolean isSdkVersionSupported() {
        return api.getWXAppSupportAPI() >= 0x22000001;
    }

    /**
     * Whether the installed WeChat takes shared images as FileProvider content URIs.
     */
    public boolean isFileUriSupported() {
        // resolveImagePath hands WeChat a content URI only when this returns true; otherwise it
        // passes the raw file path.
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }
    /**
     * Returns true, so the content-URI choice in resolveImagePath depends only on
     * isFileUriSupported.
     */
    public boolean isFileProviderEnabled() {
        return true;
    }
    /**
     * share checks this first; when it is false, share shows a toast, reports ERROR_AUTH and stops
     * before any message is built.
     */
    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    @Override
    public boolean isSupported(String platform) {
        // Matches the given name against the ndeenihhtntueenrredeqrwwmcswa() strings of the two
        // WeChat platforms; a null name returns false.
        return SharePlatform.WXCHAT_PLATFORM.ndeenihhtntueenrredeqrwwmcswa().equals(platform) || SharePlatform.WXMOMENTS_PLATFORM
                .ndeenihhtntueenrredeqrwwmcswa().equals(platform);
    }

    public final void sendMessage(final WXMediaMessage msg) {
        // send message to platform
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag uses "webpage" for text and image messages as well.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        // Every send in this class, immediate or from the download callback, passes through here,
        // so the tracker holds the listener of the latest send.
        api.sendReq(req);
        // keep the listener for the share result
        ShareTracker.getInstance().setListener(listener);
    }

    @Override
    public void share(Context context, OneKeyShareInfo shareBag, ShareHandler.ShareListener listener) {
        // install the share logger
        ShareConfig.setLogger(new ShareLogger());

        // Mini-program shares go to a new WeChatShareHandler2, leaving this instance's fields, api
        // and scene unchanged.
        if (!TextUtils.isEmpty(shareBag.type) && "miniApp".equals(shareBag.type)) {
            new WeChatShareHandler2().share(context, shareBag, listener);
            return;
        }

        // init callback
        this.platform = shareBag.platform;
        this.listener = listener;
        if (this.listener instanceof ShareHandler.ShareCallback) {
            this.shareListener = (ShareHandler.ShareCallback) this.listener;
        }

        this.context = context;

        if (downloader == null) {
            downloader = new LoadingIndicator();
        }

        String appId;
        // App id precedence: a non-empty extra "wxAppId", then AppKeyManager's key for
        // WXCHAT_PLATFORM, then the static appId. For example, extra {"wxAppId":"a1"} uses "a1"
        // even when a key is stored.
        if(shareBag.extra != null && !TextUtils.isEmpty(shareBag.extra.get("wxAppId"))){
            appId = shareBag.extra.get("wxAppId");
        } else {
            appId = AppKeyManager.getManager().getKey(context, SharePlatform.WXCHAT_PLATFORM);
            if (TextUtils.isEmpty(appId)) {
                // The local variable shadows the field, so this.appId reads the static fallback.
                appId = this.appId;
            }
        }
        // init api
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId, false);
        }

        // register to weixin
        api.registerApp(appId);

        // check if client supported
        if (!isWeChatInstalled()) {
            ToastHelper.ndeenihhtntueenrredenbtkkxtj(context, context.getString(R.string.tip_weixin_not_install));
            notifyResult(ErrorCodes.ERROR_AUTH);
            return;
        }

        if (!isSdkVersionSupported()) {
            ToastHelper.ndeenihhtntueenrredenbtkkxtj(context, context.getString(R.string.tip_weixin_low_version));
            notifyResult(ErrorCodes.ERROR_SERVER);
            return;
        }

        // Checked only after install and version, so a failed check leaves scene untouched.
        if (shareBag.platform == SharePlatform.WXCHAT_PLATFORM) {
            scene = SCENE_SESSION;
        } else if (shareBag.platform == SharePlatform.WXMOMENTS_PLATFORM) {
            scene = SCENE_TIMELINE;
        }

        // log the start of the share
        ShareLogger.onShareStart(this.platform);
        final WXMediaMessage msg = new WXMediaMessage();

        // share url type
        if (!TextUtils.isEmpty(shareBag.url)) {
            // webpage url
            final WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = shareBag.url;

            // web url task, can be image thumb or http thumb
            msg.title = shareBag.title;
            msg.description = shareBag.content;
            msg.mediaObject = webpageObject;

            // A remote imageUrl takes priority over imagePath and imageData; the message is then
            // sent later from the download callback, not here.
            if (!TextUtils.isEmpty(shareBag.imageUrl)) {
                loadThumbnail(msg, shareBag.imageUrl);
            } else if (!TextUtils.isEmpty(shareBag.imagePath) || null != shareBag.imageData) {
                if (!TextUtils.isEmpty(shareBag.imagePath)) {
                    // Decodes the local file and scales it to 250 by 250 with CENTER scaling for
                    // the thumbnail.
                    msg.setThumbImage(ImageUtils.scaleBitmap(BitmapFactory.decodeFile(shareBag.imagePath), 250.f, 250.f,
                            ImageView.ScaleType.CENTER, true));
                } else if (null != shareBag.imageData) {
                    msg.setThumbImage(shareBag.imageData);
                }
                msg.mediaObject = webpageObject;
                sendMessage(msg);
            }
        } else {
            // image type
            if (TextUtils.isEmpty(shareBag.imageUrl) && TextUtils.isEmpty(shareBag.imagePath)
                    && (null == shareBag.imageData)) { //txt type
                // Text is shared only when there is no image source at all; if content is also
                // empty, the share fails with ERROR_NOT_FOUND.
                if (!TextUtils.isEmpty(shareBag.content)) {
                    final WXTextObject textObject = new WXTextObject();
                    textObject.text = shareBag.content;
                    msg.description = shareBag.content;
                    msg.mediaObject = textObject;
                    sendMessage(msg);
                } else {
                    notifyResult(ErrorCodes.ERROR_NOT_FOUND);
                    return;
                }
            } else {
                final WXImageObject imgObj = new WXImageObject();
                msg.mediaObject = imgObj;

                if (!TextUtils.isEmpty(shareBag.imageUrl)) {
                    // http url
                    msg.title = shareBag.title;
                    msg.description = shareBag.content;
                    // Because mediaObject is already the WXImageObject, the download callback
                    // writes the downloaded file path into it rather than a thumbnail.
                    loadThumbnail(msg, shareBag.imageUrl);
                } else {

                    if (!TextUtils.isEmpty(shareBag.imagePath) || (null != shareBag.imageData)) {
                        // local source
                        if (!TextUtils.isEmpty(shareBag.imagePath)) {
                            // Becomes a content URI string or stays a raw path, depending on the
                            // installed WeChat's API level.
                            imgObj.imagePath = resolveImagePath(context, shareBag.imagePath);
                        } else if (null != shareBag.imageData) {
                            // Used only when imagePath is empty; the bitmap is sent as bytes, not
                            // as a path.
                            imgObj.imageData = BitmapUtils.toByteArray(shareBag.imageData, true);
                        }

                        msg.title = shareBag.title;
                        msg.description = shareBag.content;
                        sendMessage(msg);
                    }
                }
            }
        }
    }

    /**
     * Requires that share() has set context and downloader. It shows the loading indicator,
     * downloads the image, and on success fills the message according to its media type and sends
     * it. On failure it reports ERROR_ABORTED and sends nothing; both outcomes dismiss the
     * indicator.
     */
    public final void loadThumbnail(final WXMediaMessage msg, final String url) {
        downloader.show(context);
        ImageDownloader.download(context, url, new ImageDownloader.Callback() {
            @Override
            public void onSuccess(String key, String path) {
                if (msg.mediaObject instanceof  WXImageObject){
                    WXImageObject imageObject = (WXImageObject)msg.mediaObject;
                    // Image messages carry the downloaded file itself, resolved the same way as
                    // local paths.
                    imageObject.imagePath = resolveImagePath(getContext(WeChatShareHandler.this), path);
                } else if (msg.mediaObject instanceof WXWebpageObject) {
                    // Webpage messages get the downloaded file as a thumbnail scaled to 250 by
                    // 250.
                    Bitmap image = ImageUtils.scaleBitmap(BitmapFactory.decodeFile(path), 250.f, 250.f,
                            ImageView.ScaleType.CENTER, true);
                    msg.setThumbImage(image);
                }
                sendMessageVia(WeChatShareHandler.this, msg);
                getDownloader(WeChatShareHandler.this).dismiss();
            }

            @Override
            public void onFailure() {
                notifyResultVia(WeChatShareHandler.this, ErrorCodes.ERROR_ABORTED);
                getDownloader(WeChatShareHandler.this).dismiss();
            }
        });

    }

    /**
     * An empty path yields "". Otherwise the file becomes a FileProvider content URI when
     * isFileUriSupported() and isFileProviderEnabled() both hold, and stays the plain path when
     * they do not.
     */
    public String resolveImagePath(Context context, String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return "";
        }
        if (isFileUriSupported() && isFileProviderEnabled()) {
            Uri contentUri = FileProvider.getUriForFile(context,
                    ImageUtils.getFileProviderAuthority(context),
                    new File(localPath));
            // WeChat runs as a separate app, so it needs an explicit read grant to open the
            // content URI.
            context.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return contentUri.toString();
        } else {
            return localPath;
        }
    }



}
