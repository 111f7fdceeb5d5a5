/*
 * Plays text through a SpeechSynthesizer engine. The constructor sets volume, speed, model data
 * from assets and the music stream, and init() must then start the engine. play() records the task
 * id and picks domain or general synthesis by a resource keyword. If the engine reports busy, it
 * cancels and retries once. Each synthesis gets its own TtsSpeechListener holding the task id, the
 * caller's listener and the shared play callback.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.media.AudioManager
import app.tts.PlayCallback
import app.tts.TtsLog
import com.didi.sdk.foundation.tts.R
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.config.SpeechConstants
import com.didi.speechsynthesizer.publicutility.Utils

class TextToSpeechSynthesizer(private val context: Context) {

    companion object {
        /**
         * Return code from synthesis that triggers the single cancel-and-retry in playWithRetry.
         */
        private const val ERR_ENGINE_IS_BUSY_NOW = 2003
    }

    private var mTaskCallback: PlayCallback? = null

    private val mDomainKeyWords:String by lazy{context.resources.getString(R.string.tts_domain_send_some_passenger)}

    /**
     * Created with a listener for task -1 and no callbacks; per-task listeners are passed with
     * each synthesize call instead.
     */
    private val mSpeechSynthesizer: SpeechSynthesizer = SpeechSynthesizer
            .newInstance(1, context, TtsSpeechListener(-1, null, null))

    init {
        // set voice style
        mSpeechSynthesizer.setParam("vol", "115")
        mSpeechSynthesizer.setParam("spd", "125")
        mSpeechSynthesizer.setParam("/tts/speech_chn_didi",
                Utils.AssetsFileToString(context, SpeechConstants.TTS_SPEECH_MODLE))
        mSpeechSynthesizer.setParam("/tts/text_hts_didi.dat",
                Utils.AssetsFileToString(context, SpeechConstants.TTS_TEXT_MODLE))
        mSpeechSynthesizer.setParam("param_stream_type", AudioManager.STREAM_MUSIC)
    }

    fun setPlayCallback(callback: PlayCallback?) {
        mTaskCallback = callback
    }

    /**
     * Must run after construction and before playing; the result code is only logged, never
     * checked.
     */
    fun init() {
        val resultCode = mSpeechSynthesizer.initEngine()
        TtsLog.logInfo("init tts engine: $resultCode")
    }

    @Synchronized
    fun release() {
        mSpeechSynthesizer.releaseSynthesizer()
    }

    /**
     * Id of the most recently started task, set before synthesis and not cleared when it finishes.
     */
    private var mCurrentTaskId = -1

    fun cancelTask(id: Int): Int? {
        // A positive id cancels only if it matches the current task, e.g. with current 5,
        // cancelTask(5) returns 5 and cancelTask(3) returns null; any negative id always cancels;
        // zero never does.
        val cancelId = if (id > 0 && mCurrentTaskId > 0 && mCurrentTaskId == id) id
        else if (id < 0) id
        else null

        if (cancelId != null) {
            TtsLog.logInfo("engine cancel $id")
            mTaskCallback?.cancel(cancelId)
            mSpeechSynthesizer.cancel()
        }
        return cancelId
    }

    fun play(words: String, taskId: Int, listener: TtsPlayer.TtsListener? = null): Boolean {
        return playWithRetry(words, taskId, listener, true)
    }

    private fun playWithRetry(words: String, taskId: Int, listener: TtsPlayer.TtsListener?,
                              needRetry: Boolean = false): Boolean {
        mCurrentTaskId = taskId
        val stateCode = synthesize(words, taskId, listener)
        return if (stateCode == 0) {
            true
        } else if (stateCode == ERR_ENGINE_IS_BUSY_NOW) {
            if (needRetry) {
                TtsLog.logInfo("engine busy for task: $taskId, code = $stateCode")
                // Cancel the busy engine, then retry once with needRetry false so a second busy
                // code reports an error instead of looping.
                mSpeechSynthesizer.cancel()
                playWithRetry(words, taskId, listener, false)
            } else {
                TtsLog.logInfo("engine failed to retry for task: $taskId, code = $stateCode")
                listener?.onError(taskId)
                false
            }
        } else {
            TtsLog.logInfo("engine failed to play tts task: $taskId, code = $stateCode")
            listener?.onError(taskId)
            false
        }
    }

    /**
     * Text containing the keyword goes to synthesizeDomainVoice, other text to synthesizeAndSpeak;
     * the returned code is 0 when playback started.
     */
    private fun synthesize(words: String, taskId: Int, listener: TtsPlayer.TtsListener?) = if (words.contains(mDomainKeyWords)) {
        TtsLog.logInfo("engine play domain tts task: $taskId ~ $words")
        mSpeechSynthesizer.synthesizeDomainVoice(words, null,
                TtsSpeechListener(taskId, listener, mTaskCallback))
    } else {
        TtsLog.logInfo("engine play tts task: $taskId ~ $words")
        mSpeechSynthesizer.synthesizeAndSpeak(words, true,
                TtsSpeechListener(taskId, listener, mTaskCallback))
    }
}
