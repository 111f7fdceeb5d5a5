/*
 * Builds message view holders per view type, handing over a callback for reporting MsgCount
 * values.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import model.MsgCount

interface MsgViewHolderFactory {

    fun createViewHolder(parent: ViewGroup, viewType: Int, callBack: MsgCountCallback): MsgViewHolder?

    interface MsgCountCallback {

        fun onMsgCount(msgCount: MsgCount)
    }
}
