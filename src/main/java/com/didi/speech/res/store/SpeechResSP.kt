package com.didi.speech.res.store

import android.content.Context
import android.content.SharedPreferences
import app.config2.StorageUtils
import com.didi.speech.res.download.DownloadModel
import java.io.File

/**
 * Where the speech resources are: each type is unpacked in speech_res/<type> of the app's files;
 * the version and model config of each unpacked type are kept in the preferences "speech_res".
 */
class SpeechResSP private constructor() {
    private lateinit var context: Context
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        this.context = context.applicationContext
        prefs = context.getSharedPreferences("speech_res", Context.MODE_PRIVATE)
    }

    fun dirOf(resType: String): String = StorageUtils.getFilesDirPath(context, "speech_res") + File.separator + resType

    fun getAssistantRes(resType: String) =
        AssistantRes(dirOf(resType), prefs.getString("${resType}_conf", null) ?: "model.conf")

    fun getTtsRes(resType: String) = TTSRes(dirOf(resType))

    fun getVersion(resType: String) = prefs.getInt("${resType}_version", 0)

    fun save(model: DownloadModel) {
        prefs.edit().putInt("${model.type}_version", model.version).putString("${model.type}_conf", model.modelConf).apply()
    }

    companion object {
        private val INSTANCE = SpeechResSP()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
