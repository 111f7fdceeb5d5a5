/*
 * Forwards synthesizer events for one task id to two optional listeners: the lifecycle callback
 * gets start, progress, finish, cancel and error, while the player listener gets start, done and
 * error. Pause, resume, new-data, working and synthesize-finish events are ignored.
 */
package com.didi.sdk.foundation.tts.engine

import app.tts.PlayCallback
import app.tts.TtsLog
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError

class TtsSpeechListener(
    private val mId:Int
    , private val mListener: TtsPlayer.TtsListener?
    , private var mTaskLifecycleCallback: PlayCallback?) : SpeechSynthesizerListener {

    /**
     * A cancel reaches the player listener as onError, so that listener cannot tell a cancel from
     * a failure; only the lifecycle callback sees onCancel.
     */
    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onCancel(mId)

        mListener?.onError(mId)
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        TtsLog.logError("DSpeechSynthesizer->onError: $mId~ $speechError")
        mTaskLifecycleCallback?.onError(mId)

        mListener?.onError(mId)
    }

    override fun onNewDataArrive(
        speechSynthesizer: SpeechSynthesizer,
        bytes: ByteArray,
        b: Boolean
    ) {
    }

    /**
     * The lifecycle callback is notified before the player listener, the same order used for
     * start, cancel and error.
     */
    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onFinish(mId)

        mListener?.onDone(mId)
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {
    }

    /**
     * Progress goes only to the lifecycle callback, with bytes and len passed through unchanged.
     */
    override fun onSpeechProgressChanged(
        speechSynthesizer: SpeechSynthesizer,
        bytes: ByteArray,
        len: Int
    ) {
        mTaskLifecycleCallback?.onProgress(mId, bytes, len)
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onStart(mId)

        mListener?.onStart(mId)
    }

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {
    }
}
