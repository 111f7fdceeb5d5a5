/*
 * Turns intercept dialog button clicks into local broadcasts. Any button with schemeType 4 sends
 * the finish-trip-end-page action. Otherwise only buttonType 2 sends the resume-countdown action,
 * and all other clicks send nothing.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil

class InterceptViewListener : DialogServiceProvider.ButtonClickListener {

    override fun onButtonClick(buttonType: Int, schemeType: Int, key: String?) {
        if (schemeType == 4) {
            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page"))
        } else {
            if (buttonType == 2) {
                BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page_resume_countdown"))
            }
        }
    }
}
