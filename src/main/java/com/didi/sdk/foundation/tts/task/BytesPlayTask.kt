package com.didi.sdk.foundation.tts.task

import android.content.Context
import app.tts.PlayListener
import com.didi.sdk.foundation.tts.queue.Priority

/** A voice task of one piece (audio bytes). */
class BytesPlayTask(
    context: Context, priority: Priority, data: PlayData, listener: PlayListener?,
    eventId: String?, businessType: String?, extInfo: String? = null
) : CommonPlayTask(context, priority, data, listener, eventId, businessType, extInfo) {
    override fun play() = playItem(data) { finish(it) }
}
