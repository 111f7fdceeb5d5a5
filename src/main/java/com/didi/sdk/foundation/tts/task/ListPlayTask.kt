package com.didi.sdk.foundation.tts.task

import android.content.Context
import app.tts.PlayListener
import com.didi.sdk.foundation.tts.queue.Priority

/** A voice task of several pieces, played in order; a piece that fails ends the task. */
class ListPlayTask(
    context: Context, priority: Priority, data: PlayData, listener: PlayListener?,
    eventId: String?, businessType: String?, extInfo: String? = null
) : CommonPlayTask(context, priority, data, listener, eventId, businessType, extInfo) {
    override fun play() = playFrom(0)

    private fun playFrom(index: Int) {
        val items = data.value as List<*>
        if (cancelled) return
        if (index == items.size) return finish(true)
        playItem(items[index] as PlayData) { ok -> if (ok) playFrom(index + 1) else finish(false) }
    }
}
