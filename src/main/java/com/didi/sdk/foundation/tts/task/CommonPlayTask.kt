package com.didi.sdk.foundation.tts.task

import android.content.Context
import android.media.MediaPlayer
import app.tts.PlayListener
import app.tts.TtsLog
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.queue.Priority
import java.io.File

/**
 * One voice task of the queue: texts are spoken by the offline TTS player, audio (bytes, a file
 * or a raw resource id) is played by Android's MediaPlayer. Its id is its hashCode.
 */
abstract class CommonPlayTask(
    val context: Context, val priority: Priority, val data: PlayData, val listener: PlayListener?,
    val eventId: String?, val businessType: String?, val extInfo: String?
) {
    /** What a task plays: an Int (raw resource), String, ByteArray, File, or a List of PlayData. */
    class PlayData(val value: Any)

    private var onEnd: (() -> Unit)? = null
    private var player: MediaPlayer? = null
    protected var cancelled = false

    /** Plays the task; [end] runs once when it finished, failed or was stopped. */
    fun start(end: () -> Unit) {
        onEnd = end
        TtsLog.logInfo("play task ${hashCode()}: ${javaClass.simpleName}, $priority, event $eventId")
        listener?.onStart(hashCode())
        play()
    }

    protected abstract fun play()

    /** Stops the task while it plays. */
    fun stop() {
        cancelled = true
        player?.release()
        player = null
        TtsPlayer.queryTask(hashCode())
        finish(false)
    }

    /** The task was dropped before it played. */
    fun cancel() {
        cancelled = true
        listener?.onCancel(hashCode())
    }

    protected fun finish(ok: Boolean) {
        val end = onEnd ?: return
        onEnd = null
        TtsLog.logInfo("task ${hashCode()} ends: " + if (cancelled) "cancelled" else if (ok) "done" else "failed")
        when {
            cancelled -> listener?.onCancel(hashCode())
            ok -> listener?.onFinish(hashCode())
            else -> listener?.onError(hashCode())
        }
        end()
    }

    /** Plays one piece, then tells [done] whether it played through. */
    protected fun playItem(item: PlayData, done: (Boolean) -> Unit) {
        val value = item.value
        if (value is String) {
            TtsPlayer.speak(value, hashCode(), object : TtsPlayer.TtsListener {
                override fun onStart(taskId: Int) {}
                override fun onDone(taskId: Int) = done(true)
                override fun onError(taskId: Int) = done(false)
            })
            return
        }
        try {
            val mp = if (value is Int) MediaPlayer.create(context, value) else MediaPlayer().apply {
                val file = if (value is ByteArray) File(context.cacheDir, "tts_${hashCode()}.audio").apply { writeBytes(value) } else value as File
                setDataSource(file.path)
                prepare()
            }
            player = mp ?: return done(false)
            mp.setOnCompletionListener { it.release(); player = null; done(true) }
            mp.setOnErrorListener { p, _, _ -> p.release(); player = null; done(false); true }
            mp.start()
        } catch (e: Exception) {
            TtsLog.logException("task ${hashCode()} can't play $value", e)
            player?.release()
            player = null
            done(false)
        }
    }
}
