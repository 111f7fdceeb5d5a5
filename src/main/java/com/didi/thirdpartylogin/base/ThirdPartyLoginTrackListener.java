/*
 * Tracking callbacks: onError comes from the deprecated reportTrackEvent, while onEventDetail and
 * then onEvent come from reportTrack on a background thread.
 */
package com.didi.thirdpartylogin.base;

import java.util.Map;

public interface ThirdPartyLoginTrackListener {

    /**
     * 错误信息
     */
    void onError(String tag, AbsThirdPartyLoginBase login);

    /**
     * 埋点事件
     */
    void onEvent(AbsThirdPartyLoginBase login, String tag, Map<String, Object> data);

    void onEventDetail(AbsThirdPartyLoginBase login, String tag, String detail, Map<String, Object> data);
}
