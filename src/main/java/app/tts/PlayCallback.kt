package app.tts

/** The lifecycle of one voice task in the TTS engine, each event tagged with the task's id. */
interface PlayCallback {
    fun onStart(taskId: Int)

    fun onProgress(taskId: Int, bytes: ByteArray, len: Int)

    fun onFinish(taskId: Int)

    fun onCancel(taskId: Int)

    fun onError(taskId: Int)

    /** The engine is asked to cancel the task. */
    fun cancel(taskId: Int)
}
