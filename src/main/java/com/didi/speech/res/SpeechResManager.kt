/*
 * Looks up stored speech resources by type through one lazily created instance, and asks the
 * download manager for a type whose stored path has no file yet. init must run first: it keeps the
 * application context, turns on status logging, readies the stored-resource lookup and then starts
 * the download manager. Each lookup times itself and logs the elapsed milliseconds.
 */
package com.didi.speech.res

import android.content.Context
import app.config2.StatusListener
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import java.io.File

class SpeechResManager private constructor(){

    /**
     * Set only by init, so reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    companion object{
        val instance: SpeechResManager by lazy {
            SpeechResManager()
        }
    }

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val start = System.currentTimeMillis()
        val assistantRes = SpeechResSP.getInstance().getAssistantRes(resType)
        val file = File(assistantRes.path)
        // The record is returned either way, so its path can still name a missing file, both when
        // needDownload is false and right after a download is requested.
        if (!file.exists() && needDownload){
            SpeechResDownloadManager.getInstance().download(resType)
        }
        val end = System.currentTimeMillis()
        StatusListener.instance.log(resType + ": get assistant res cost:" + (end-start))
        return assistantRes
    }

    fun getTtsRes(resType: String, needDownload: Boolean = true): TTSRes {
        val start = System.currentTimeMillis()
        val assistantRes = SpeechResSP.getInstance().getTtsRes(resType)
        val file = File(assistantRes.path)
        if (!file.exists() && needDownload){
            SpeechResDownloadManager.getInstance().download(resType)
        }
        val end = System.currentTimeMillis()
        StatusListener.instance.log(resType + ": get tts res cost:" + (end-start))
        return assistantRes
    }

    fun init(context: Context){
        this.context = context.applicationContext
        StatusListener.instance.enable(true)
        SpeechResSP.getInstance().init(context)
        StatusListener.instance.log("speech res init")
        SpeechResDownloadManager.getInstance().init(context)
        // start comes after init, so the download manager is set up before it runs.
        SpeechResDownloadManager.getInstance().start()
    }

}
