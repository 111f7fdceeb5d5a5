/*
 * Reads the speech resource download settings from one AppConfig entry: a switch for the feature,
 * a JSON list of DownloadModel items decoded with a Gson type token through OrangeViewDelegate's
 * parser, and a tracking flag.
 */
package speech.resconfig

import android.text.TextUtils
import android.util.Log
import config.AppConfig
import config.OrangeViewDelegate
import config.StatusListener
import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SpeechResConfig {
    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_RES_LIST = "resList"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"

    @Suppress("UNCHECKED_CAST")
    private fun <T> parseList(json: String, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }

        // A parse failure is logged through StatusListener and becomes null, so bad JSON, like an
        // empty string, ends as an empty list instead of throwing.
        val list: List<T>? = try {
            OrangeViewDelegate.jsonParser.parse(json, type) as List<T>?
        } catch (t: Throwable) {
            StatusListener.error("config json error:${Log.getStackTraceString(t)}")
            null
        }
        return list ?: ArrayList()
    }

    fun isResDownloadEnabled() = AppConfig.isSwitchOn(SPEECH_RES_CONFIG)

    fun getResList(): List<DownloadModel> {
        val listString = AppConfig.getParam(SPEECH_RES_CONFIG, KEY_RES_LIST, ResConfigDefaults.RES_LIST.defaultValue<String>())
        val configs = parseList<DownloadModel>(listString, object : TypeToken<List<DownloadModel>>() {}.type)
        StatusListener.info("download res list:$configs")
        return configs
    }

    /**
     * The default of 1 keeps tracking on unless the parameter holds another value.
     */
    fun isResTrackEnabled() = AppConfig.getParam(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) == 1
}
