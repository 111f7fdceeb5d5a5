package com.didi.sdk.foundation.tts.engine

import android.content.Context
import app.tts.PlayCallback

object TtsPlayer {
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private var mListener: PlayCallback? = null
    private lateinit var mContext: Context

    @Synchronized
    fun initContext(context: Context){
        // Keeps the application context, so the singleton never holds an Activity; speak() needs
        // this set first or lateinit throws.
        this.mContext = context.applicationContext
    }
    fun queryTask(taskId: Int): Int? {
        return try {
            // Despite the name, this cancels the task; null means no engine yet or the cancel
            // threw.
            mSpeechEngine?.cancelTask(taskId)
        } catch (e: Throwable) {
            null
        }
    }

    fun setListener(listener: PlayCallback?) {
        mListener = listener
        mSpeechEngine?.setPlayCallback(listener)
    }

    fun stop(): Unit? {
        val engine = mSpeechEngine
        mSpeechEngine = null
        return try {
            // Releases the engine and drops the reference, so the next speak creates a new one.
            engine?.release()
        } catch (e: Throwable) {
            null
        }
    }

    fun speak(text: String, taskId: Int, listener: TtsListener): Boolean {
        if (mSpeechEngine == null) {
            // The engine is created and initialized lazily on the first speak, so a listener set
            // earlier is applied here.
            mSpeechEngine = TextToSpeechSynthesizer(mContext)
            mSpeechEngine?.init()
            mSpeechEngine?.setPlayCallback(mListener)
        }
        return mSpeechEngine?.play(text, taskId, listener) ?: false
    }

    interface TtsListener {
        fun onStart(taskId: Int)
        fun onDone(taskId: Int)
        fun onError(taskId: Int)
    }
}
