/*
 * Turns a marketing push payload into a HomeMsg and passes it to StatusListener.notifyHomeMsg.
 * handlePushData turns the JSONObject back into text, and parseHomeMsg maps that text with Gson
 * and stamps the current uid onto the result. A null payload or an unparsed message is dropped
 * without notifying.
 */
package app.push.marketing

import com.didi.sdk.business.api.BusinessSwitchHolder
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import status.StatusListener
import org.json.JSONObject

class MarketingMsgPushListener : HhMarketingMsgDiPushListener() {
    private fun parseHomeMsg(dataObj: String?): HomeMsg? {
        try {
            val msg = Gson().fromJson(dataObj, HomeMsg::class.java)
            if (msg != null) {
                // The uid is read from BusinessSwitchHolder when the push arrives, replacing any
                // mUid that came from the payload.
                msg.mUid = BusinessSwitchHolder.getInstance().getUid()
            }
            return msg
        } catch (e: JsonSyntaxException) {
            Logger2.getInstance().error("HomeMsg", "Failed to parse data. ", e)
        }
        return null
    }

    override fun handlePushData(data: JSONObject?) {
        data?.let {
            parseHomeMsg(it.toString())?.let { msg ->
                StatusListener.notifyHomeMsg(msg)
            }
        }
    }

}
