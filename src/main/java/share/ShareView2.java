/*
 * Contract for a share view: store, show and read share entries, share one entry, report cancel,
 * and attach a handler whose listener interfaces receive the callbacks.
 */
package share;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

import handler.ShareHandler;

public interface ShareView2 extends ShareBase {

    /**
     * 分享内容到平台
     */
    void shareInfo(OneKeyShareInfo shareInfo);

    /**
     * 设置分享内容
     */
    void setShareInfos(List<OneKeyShareInfo> shareInfo);

    /**
     * 用户取消分享
     */
    void onCancel();

    /**
     * 展示分享内容
     */
    void showShareInfos(List<OneKeyShareInfo> shareInfo);

    /**
     * 获取分享内容
     */
    List<OneKeyShareInfo> getShareInfos();


    /**
     * 添加外部关注的回调
     * ShareHandler.CancelListener  取消时触发
     * ShareHandler.PlatformListener platform 选择完平台后触发
     * ShareHandler.ShareListener  交给执行分享的一方使用
     */
    void attachListener(ShareHandler shareHandler);
}
