package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import android.util.Log
import app.config5.AppConfig
import com.didi.sdk.business.api.TimeManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import device.DeviceInfo
import java.io.File

/**
 * What the recording parts read about the host and the settings, filled by the service provider at
 * init: the host's context and managers are read through it on every call.
 */
object AudioRecordBizHolder {
    private const val TAG = "AudioRecorder"

    interface Logger {
        fun log(msg: String)

        fun d(msg: String)

        fun e(msg: String, t: Throwable?)
    }

    /**
     * The mic-permission tips dialog's events, reported for the scene it was shown in.
     */
    interface PermissionEventListener {
        fun onTipsDialogShow(scene: Int, shown: Boolean)

        fun onTipsDialogBtnClick(scene: Int, positive: Boolean)

        fun onTripTipsDialogTimeout()
    }

    /**
     * The settings of one recording: limits, file and upload path.
     */
    class ConfigManager(config: AudioRecordConfig, private val appContext: () -> Context) {
        var maxRecordSeconds: Int = config.maxRecordSeconds
        val channelCount: Int = config.channelCount
        val filePrefix: String = config.filePrefix
        val audioUploadUrl: String = config.audioUploadUrl

        val serverTime: Long
            get() = TimeManager.getInstance().timeSource.currentSeconds * 1000L

        val recordFile: File
            get() = File(File(appContext().filesDir, "audio_record"), "$filePrefix.pcm")
    }

    val logger: Logger = object : Logger {
        override fun log(msg: String) {
            Log.i(TAG, msg)
        }

        override fun d(msg: String) {
            Log.d(TAG, msg)
        }

        override fun e(msg: String, t: Throwable?) {
            Log.e(TAG, msg, t)
        }
    }

    private val permissionEvents = object : PermissionEventListener {
        override fun onTipsDialogShow(scene: Int, shown: Boolean) {
            logger.log("mic permission tips dialog, scene $scene, shown = $shown")
        }

        override fun onTipsDialogBtnClick(scene: Int, positive: Boolean) {
            logger.log("mic permission tips dialog, scene $scene, go to settings = $positive")
        }

        override fun onTripTipsDialogTimeout() {
            logger.log("mic permission trip tips dialog timed out")
        }
    }

    private var appContextProvider: (() -> Context)? = null
    private var managersProvider: () -> AudioRecordBizManagers? = { null }
    private var config: ConfigManager? = null

    @JvmStatic
    fun logger(): Logger = logger

    @JvmStatic
    fun permissionEventListener(): PermissionEventListener = permissionEvents

    internal fun init(appContext: () -> Context, config: AudioRecordConfig, managers: () -> AudioRecordBizManagers?) {
        appContextProvider = appContext
        managersProvider = managers
        this.config = ConfigManager(config, appContext)
    }

    val configManager: ConfigManager
        get() = config ?: throw IllegalStateException("audio record service not initialized")

    val appContext: Context
        get() = appContextProvider?.invoke() ?: throw IllegalStateException("audio record service not initialized")

    val businessId: String
        get() = AppConfig.bizType

    val userId: String
        get() = managersProvider()?.bizPassportManager?.userId ?: ""

    val token: String
        get() = managersProvider()?.bizPassportManager?.token ?: ""

    val deviceId: String
        get() = DeviceInfo.getDeviceId(appContext) ?: ""

    val cityId: String
        get() = app.userinfo.AppInfoManager.getInstance().provider.cityId.toString()

    /**
     * A trip is recorded only while one of the driver's orders is in service.
     */
    val isRecordEnabled: Boolean
        get() = managersProvider()?.bizOrderServingManager?.isServing == true

    /**
     * No global recording indicator is shown in this app.
     */
    val isShowGlobalAudio: Boolean
        get() = false

    val currentOrder: AudioRecordBizManagers.BizOrderServingManager.BizOrder?
        get() = managersProvider()?.bizOrderServingManager?.currentOrder

    /**
     * Without a host uploader, each upload fails.
     */
    val audioUploader: AudioRecordBizManagers.BizAudioUploader
        get() = managersProvider()?.audioUploader
            ?: AudioRecordBizManagers.BizAudioUploader { _, _, callback -> callback.onFailed() }
}
