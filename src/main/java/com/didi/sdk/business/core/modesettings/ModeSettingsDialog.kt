package com.didi.sdk.business.core.modesettings

import android.app.Activity
import android.app.AlertDialog
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.modesettings.dest.DestLevelAdapter
import com.didi.sdk.business.core.modesettings.model.ModeSettingsResponse
import com.didi.sdk.business.core.modesettings.view.widgets.countyorder.CountyOrderSwitchFoldView
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** The mode settings the driver server answers (dModeSettings): the county-order row and the destination levels. */
object ModeSettingsDialog {
    @JvmStatic
    fun show(activity: Activity) {
        val param = NetParam.Builder().setHost("dModeSettings").setThreadType(ThreadType.MAIN).build()
        NetRequestManager.getInstance().execute(param, object : NetRequestCallback<ModeSettingsResponse> {
            override fun onReceiveResponse(id: String?, response: ModeSettingsResponse?) {
                val data = response?.takeIf { it.errno == 0 }?.data ?: return
                if (activity.isFinishing) return
                val content = LinearLayout(activity)
                content.orientation = LinearLayout.VERTICAL
                val county = CountyOrderSwitchFoldView(activity)
                county.bindRegion(data.countyRegion)
                content.addView(county)
                val levels = RecyclerView(activity)
                levels.layoutManager = LinearLayoutManager(activity)
                levels.adapter = DestLevelAdapter(activity, data.destLevels ?: ArrayList())
                content.addView(levels)
                AlertDialog.Builder(activity).setTitle(R.string.home_menu_mode_settings).setView(content).show()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            }
        })
    }
}
