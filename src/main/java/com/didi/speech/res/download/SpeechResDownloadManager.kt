package com.didi.speech.res.download

import android.content.Context
import app.config2.StatusListener
import app.config2.StorageUtils
import app.config2.ZipUtils
import com.didi.speech.res.store.SpeechResSP
import speech.resconfig.SpeechResConfig
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads the speech resources that the remote config lists (while its switch is on): each zip
 * is fetched on a background thread, unpacked in its type's folder, and its version recorded.
 */
class SpeechResDownloadManager private constructor() {
    private lateinit var context: Context
    private val worker = Executors.newSingleThreadExecutor()
    private val running = HashSet<String>()

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** Fetches each listed resource that is missing or older than its listed version. */
    fun start() {
        if (!SpeechResConfig.isResDownloadEnabled()) {
            StatusListener.instance.log("res download off")
            return
        }
        for (model in SpeechResConfig.getResList()) {
            val type = model.type ?: continue
            if (!File(SpeechResSP.getInstance().dirOf(type)).exists() || SpeechResSP.getInstance().getVersion(type) < model.version) {
                fetch(model)
            }
        }
    }

    fun download(resType: String) {
        val model = if (SpeechResConfig.isResDownloadEnabled()) SpeechResConfig.getResList().firstOrNull { it.type == resType } else null
        if (model == null) {
            StatusListener.instance.log("$resType: no res to download")
            return
        }
        fetch(model)
    }

    private fun fetch(model: DownloadModel) {
        val type = model.type ?: return
        synchronized(running) { if (!running.add(type)) return }
        worker.execute {
            val dir = SpeechResSP.getInstance().dirOf(type)
            val zip = File("$dir.zip")
            try {
                val connection = URL(model.url).openConnection() as HttpURLConnection
                if (connection.responseCode != 200) throw java.io.IOException("HTTP " + connection.responseCode)
                connection.inputStream.use { input -> zip.outputStream().use { input.copyTo(it) } }
                StorageUtils.deletePath(dir)
                if (ZipUtils.unzip(zip.path, dir)) {
                    SpeechResSP.getInstance().save(model)
                    StatusListener.instance.log("$type: res v${model.version} ready in $dir")
                } else {
                    StatusListener.instance.log("$type: res unzip failed")
                }
            } catch (e: Exception) {
                StatusListener.instance.log("$type: res download failed: $e")
            } finally {
                zip.delete()
                synchronized(running) { running.remove(type) }
            }
        }
    }

    companion object {
        private val INSTANCE = SpeechResDownloadManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
