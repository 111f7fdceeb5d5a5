package com.didi.sdk.foundation.hybrid.module

import android.os.Environment
import android.util.Base64
import app.reflect.Callback2
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import org.json.JSONObject
import java.io.File
import java.net.URL

/**
 * The page's image save: the "image" param (a data: URL in base64, or an http(s) URL) is written
 * to the app's pictures folder; the page gets {"errno": 0, "path": file} or {"errno": -1}.
 */
class ImageModule(private val container: HybridContainer) {

    fun saveImage(params: JSONObject, callback: Callback2?) {
        val context = container.activity ?: return
        val image = params.optString("image")
        val result = JSONObject()
        try {
            val bytes = if (image.startsWith("data:")) {
                Base64.decode(image.substringAfter(","), Base64.DEFAULT)
            } else {
                val url = URL(image)
                if (url.protocol != "http" && url.protocol != "https") throw IllegalArgumentException("unsupported scheme")
                url.openStream().use { it.readBytes() }
            }
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            val file = File(dir.apply { mkdirs() }, "image_${System.currentTimeMillis()}.png")
            file.writeBytes(bytes)
            result.put("errno", 0).put("path", file.absolutePath)
        } catch (e: Exception) {
            result.put("errno", -1)
        }
        callback?.onCallBack(result)
    }
}
