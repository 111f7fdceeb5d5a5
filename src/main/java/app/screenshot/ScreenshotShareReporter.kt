/*
 * Reports screenshot-share interactions to the Tracker service: each static method sends one fixed
 * event name with a single "page" entry taken from the caller.
 */
package app.screenshot

import com.didi.sdk.business.api.Tracker
import marker.ExportMarker
import java.util.HashMap

class ScreenshotShareReporter {

    companion object {
        @ExportMarker
        @JvmStatic
        fun reportCardSwitch(page: String?) {
            val map = HashMap<String, Any?>().apply {
                // A null page is still stored under the key, since HashMap accepts null values.
                put("page", page)
            }
            // The card-switch event ends in _sw, while the three click reporters below use _ck
            // names.
            Tracker.getInstance().trackEvent("kf_screenshot_share_card_sw", map)
        }

        @ExportMarker
        @JvmStatic
        fun reportShareCancel(page: String?) {
            val map = HashMap<String, Any?>().apply {
                put("page", page)
            }
            Tracker.getInstance().trackEvent("kf_screenshot_share_cancel_ck", map)
        }

        @ExportMarker
        @JvmStatic
        fun reportWechatShare(page: String?) {
            val map = HashMap<String, Any?>().apply {
                put("page", page)
            }
            Tracker.getInstance().trackEvent("kf_screenshot_share_wechat_ck", map)
        }

        @ExportMarker
        @JvmStatic
        fun reportMomentShare(page: String?) {
            val map = HashMap<String, Any?>().apply {
                put("page", page)
            }
            Tracker.getInstance().trackEvent("kf_screenshot_share_moment_ck", map)
        }
	}
}
