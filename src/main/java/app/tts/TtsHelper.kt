/*
 * Builds text-to-speech play tasks from loosely typed caller data and puts them on the shared
 * TaskQueue singleton. Each public enqueue method funnels into addTask. addTask picks the task
 * class from the runtime type of the data, then registers the task and returns its hash code as an
 * id. Callers that start with initTts and end with release bracket the queue's life; cancel
 * removes a queued entry by id.
 */
package app.tts

import android.content.Context
import app.queue.TaskQueue
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.queue.Priority
import com.didi.sdk.foundation.tts.task.BytesPlayTask
import com.didi.sdk.foundation.tts.task.CommonPlayTask
import com.didi.sdk.foundation.tts.task.FilePlayTask
import com.didi.sdk.foundation.tts.task.IdPlayTask
import com.didi.sdk.foundation.tts.task.ListPlayTask
import com.didi.sdk.foundation.tts.task.TextPlayTask
import java.io.File
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

class TtsHelper private constructor() {
    companion object {

        /**
         * Returned when no task is built: null data, an unsupported type such as Long or Map, or a
         * list with no playable item.
         */
        private const val NO_TASK_ID = -1

        @JvmStatic
        fun initTts(context: Context) {
            TtsPlayer.initContext(context)
        }

        @JvmStatic
        fun release() {
            TaskQueue.getInstance().clear()
        }

        @JvmStatic
        @JvmOverloads
        fun playNavi(data: Any?, listener: PlayListener? = null, eventId: String? = null) : Int {
            // The named eventId argument sits in its own position, so the literal "2" is the
            // businessType.
            return addTask(data, Priority.NAVI, listener, eventId = eventId, "2")
        }

        @JvmStatic
        @JvmOverloads
        fun enqueueType1(data: Any?, priority: Priority?, listener: PlayListener? = null,
                         eventId: String? = null, extInfo: String? = null) : Int {
            return addTask(data, priority, listener, eventId = eventId, "1", extInfo)
        }

        @JvmStatic
        @JvmOverloads
        fun enqueueType3(data: Any?, priority: Priority?, listener: PlayListener? = null,
                         eventId: String? = null, extInfo: String? = null) : Int {
            return addTask(data, priority, listener, eventId = eventId, "3", extInfo)
        }

        @JvmStatic
        @JvmOverloads
        fun addTask(data: Any?, priority: Priority? = Priority.PUSH_MSG,
                    listener: PlayListener? = null, eventId: String? = null,
                    businessType: String? = null, extInfo: String? = null) : Int {
            // A null priority from Java callers falls back to the same PUSH_MSG used as the
            // default.
            val lPriority = priority ?: Priority.PUSH_MSG
            var task: CommonPlayTask? = null
            // Unmatched types fall through with task still null, so the caller gets NO_TASK_ID.
            when (data) {
                is Int -> {
                    task = IdPlayTask(TtsLog.getContext(), lPriority, CommonPlayTask.PlayData(data), listener, eventId, businessType, extInfo)
                }
                is String -> {
                    task = TextPlayTask(TtsLog.getContext(), lPriority, CommonPlayTask.PlayData(data), listener, eventId, businessType, extInfo)
                }
                is ByteArray -> {
                    task = BytesPlayTask(TtsLog.getContext(), lPriority, CommonPlayTask.PlayData(data), listener, eventId, businessType, extInfo)
                }
                is File -> {
                    task = FilePlayTask(TtsLog.getContext(), lPriority, CommonPlayTask.PlayData(data), listener, eventId, businessType, extInfo)
                }
                is List<*>, is ArrayList<*>, is LinkedList<*>, is CopyOnWriteArrayList<*> -> {
                    // a list without any playable item yields no task
                    task = (data as List<*>).mapNotNull { toPlayData(it) }.takeIf { it.isNotEmpty() }?.let {
                        // mapNotNull keeps only convertible elements: [1, null, "hi", 2L,
                        // listOf(3)] becomes two items, Int 1 and "hi", because the Long and the
                        // nested list map to null.
                        ListPlayTask(TtsLog.getContext(), lPriority, CommonPlayTask.PlayData(it), listener, eventId, businessType, extInfo)
                    }
                }
                is Array<*> -> {
                    // arrays are queued as a list
                    return addTask(data.asList(), priority, listener, eventId, businessType, extInfo)
                }
            }
            // The id is the registered task's hashCode().
            return task?.let {
                register(it)
            } ?: NO_TASK_ID
        }

        /**
         * Accepts the same single-value types as addTask plus an already built PlayData, and
         * returns null for anything else, including nested lists. It converts list elements only.
         */
        private fun toPlayData(data: Any?): CommonPlayTask.PlayData? {
            return when (data) {
                is Int -> CommonPlayTask.PlayData(data)
                is String -> CommonPlayTask.PlayData(data)
                is ByteArray -> CommonPlayTask.PlayData(data)
                is File -> CommonPlayTask.PlayData(data)
                is CommonPlayTask.PlayData -> data
                else -> null
            }
        }

        private fun register(task: CommonPlayTask) : Int {
            // The task is queued before its id is returned, so a task exists on the queue for
            // every id other than NO_TASK_ID.
            TaskQueue.getInstance().add(task)
            return task.hashCode()
        }

        @JvmStatic
        fun state() : Unit? = TtsPlayer.stop()

        @JvmStatic
        fun registerListener(callback: PlayCallback?) {
            // A null callback is passed straight through to the player.
            TtsPlayer.setListener(callback)
        }

        @JvmStatic
        fun cancel(id : Int) {
            TaskQueue.getInstance().remove(id)
        }

        @JvmStatic
        @JvmOverloads
        fun addOrder(data: Any?, listener: PlayListener? = null) : Int {
            // Order announcements use the ORDER priority with no event id or business type.
            return addTask(data, Priority.ORDER, listener)
        }

        @JvmStatic
        @JvmOverloads
        fun addManual(data: Any?, listener: PlayListener? = null) : Int {
            // Manual playback uses the MANUAL priority with no event id or business type.
            return addTask(data, Priority.MANUAL, listener)
        }
    }

}
