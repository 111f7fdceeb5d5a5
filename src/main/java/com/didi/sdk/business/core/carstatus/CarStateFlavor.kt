/*
 * Static helpers for the car-status flow: one starts audio recording with the app's
 * record-protocol flag; the other applies a get-online-status reply to the shared
 * CarStatusManager, then reports location status and broadcasts the outcome.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.tools.BroadcastUtil

class CarStateFlavor {

    companion object {
        @JvmStatic
        fun sendRecordProtocol() {
            AudioRecordService.getInstance().startRecording(1,
                AppProvider.getInstance().getRecordProtocolFlag(), null)
        }

        // 处理查询在线状态的应答：需要下线时下线，否则同步在线状态并发送广播
        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse?): Any? =
            resp?.takeIf { it.errno == 0 }?.data?.run {
                CarStatusManager.getInstance().let { manager ->
                    when (needOffline) {
                        1 -> manager.goOffline(false, 3, 99, true, false, false, null)
                        else -> {
                            // Only isOnline == 1 sets online. isStartOff is read after this,
                            // choosing 9999 with the start-off broadcast or 10000 with the
                            // status-off broadcast.
                            manager.setOnline(isOnline == 1)
                            LocationReportBusinessService.getInstance()
                                .reportStatus(if (manager.isStartOff()) 9999 else 10000)
                            BroadcastUtil.sendBroadcast(
                                if (manager.isStartOff()) "action_start_off_success" else "action_car_status_off",
                                { intent -> intent.putExtra("recordProtocolFlag", isRecordPermission) }
                            )
                        }
                    }
                }
            }
    }

}
