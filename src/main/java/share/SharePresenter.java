/*
 * Keeps share entries in a ShareModelImpl, mirrors them to the host view, and launches sharing for
 * a chosen entry. attachListener checks one handler and stores it in up to three listener slots,
 * according to the interfaces it implements. Those slots are later used to report cancel, to
 * announce the chosen platform and to pass results through ShareLauncher. doShare passes whatever
 * shareListener holds at call time, so the handler must be attached before sharing.
 */
package share;

import android.app.Activity;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

import java.util.List;

import handler.ShareHandler;
import host.ContextProvider;
import host.ShareViewHost;
import app.share.ShareLauncher;
import model.ShareModel;
import model.ShareModelImpl;
import util.ShareUtils;

public class SharePresenter implements ShareView2 {
    public ShareViewHost shareView;
    public ShareModel shareModel;
    public ShareHandler.CancelListener cancelListener;
    public ShareHandler.PlatformListener finishListener;
    public ShareHandler.ShareListener shareListener;
    public Activity activity;

    public SharePresenter(Activity activity, ShareViewHost view) {
        shareView = view;
        shareModel = new ShareModelImpl();
        this.activity = activity;
    }

    @Override
    public List<OneKeyShareInfo> getShareInfos() {
        return shareModel.getShareInfos();
    }

    @Override
    public void setShareInfos(List<OneKeyShareInfo> shareInfo) {
        // The model is updated before the view, so a later getShareInfos call already returns the
        // new list.
        shareModel.setShareInfos(shareInfo);
        shareView.setShareInfos(shareInfo);
    }

    @Override
    public void showShareInfos(List<OneKeyShareInfo> shareInfo) {

        // Does nothing when the list is null or the host has no context.
        if(shareInfo != null && shareView.getContext() != null) {
            ShareUtils.showShareInfos(shareView.getContext(), shareInfo);
        }
    }

    @Override
    public void shareInfo(OneKeyShareInfo shareInfo) {
        doShare(shareInfo);
    }


    @Override
    public void onCancel() {
         notifyCancel();
    }


    public final void notifyCancel() {
        // The field is copied to a local, so the null check and the call use the same listener.
        ShareHandler.CancelListener tempCancel = cancelListener;
        if (tempCancel!= null) {
            tempCancel.onCancel();
        }
    }

    public final void showPlatformToast(SharePlatform platform) {
        ShareHandler.PlatformListener tempFinish = finishListener;
        if (tempFinish != null) {
            tempFinish.onPlatformSelected(platform);
        }
        // The toast text comes from the platform's name resource, resolved through the host
        // context.
        ContextProvider tempView = shareView;
        if(tempView != null) {
            ShareUtils.showToast(tempView
                    .getContext()
                    .getString(platform.getNameResId()), null);
        }

    }

    @Override
    public void attachListener(ShareHandler shareHandler) {
        // A handler that implements several interfaces fills several slots. A later attach
        // replaces only the slots its type matches, and null changes nothing.
        if(shareHandler != null) {
            if(shareHandler instanceof ShareHandler.PlatformListener) {
                finishListener = (ShareHandler.PlatformListener) shareHandler;
            }

            if(shareHandler instanceof ShareHandler.ShareListener) {
                shareListener= (ShareHandler.ShareListener) shareHandler;
            }

            if(shareHandler instanceof ShareHandler.CancelListener) {
                cancelListener = (ShareHandler.CancelListener) shareHandler;
            }

        }
    }

    public void doShare(OneKeyShareInfo shareInfo){
        // Entries with no platform or with UNKNOWN are ignored: there is no toast and no launch.
        if (shareInfo != null && shareInfo.platform != null
                && shareInfo.platform != SharePlatform.UNKNOWN) {

            // The platform listener and the toast run before the launcher is called.
            showPlatformToast(shareInfo.platform);
            ShareLauncher.show(activity, shareInfo, shareListener);
        }
    }
}
