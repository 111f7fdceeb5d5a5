package app.tts

/** A caller's view of one queued voice task, each event tagged with the id that TtsHelper returned. */
interface PlayListener {
    fun onStart(taskId: Int)

    fun onFinish(taskId: Int)

    /** The task was cancelled, before or while it played. */
    fun onCancel(taskId: Int)

    fun onError(taskId: Int)
}
