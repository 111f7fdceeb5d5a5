package app.queue

import android.os.Handler
import android.os.Looper
import app.tts.TtsLog
import com.didi.sdk.foundation.tts.task.CommonPlayTask

/**
 * The voice task queue: one task plays at a time, on the main thread; the next one is the most
 * urgent pending task, first come first within a priority. Tasks are known by their hashCode.
 */
class TaskQueue private constructor() {
    private val pending = ArrayList<CommonPlayTask>()
    private var current: CommonPlayTask? = null
    private val main = Handler(Looper.getMainLooper())

    fun add(task: CommonPlayTask) {
        synchronized(this) {
            val at = pending.indexOfFirst { it.priority > task.priority }
            pending.add(if (at < 0) pending.size else at, task)
        }
        main.post { next() }
    }

    /** Drops the pending task of that id, or stops it if it is playing. */
    fun remove(id: Int) {
        val task = synchronized(this) {
            pending.firstOrNull { it.hashCode() == id }?.also { pending.remove(it) }
        }
        if (task != null) {
            TtsLog.logInfo("queue drop task $id")
            task.cancel()
            return
        }
        main.post { current?.takeIf { it.hashCode() == id }?.stop() }
    }

    /** Drops the pending tasks; the one playing plays on. */
    @Synchronized
    fun clear() {
        pending.clear()
    }

    private fun next() {
        val task = synchronized(this) {
            if (current != null || pending.isEmpty()) return
            pending.removeAt(0).also { current = it }
        }
        task.start {
            synchronized(this) { current = null }
            next()
        }
    }

    companion object {
        private val INSTANCE = TaskQueue()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
