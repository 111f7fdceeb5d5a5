package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import app.annotation.AliasInfo
import app.recorder2.RecorderFactory
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder
import com.didi.sdk.audiorecorder.model.UploadResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckScene
import com.didi.sdk.foundation.core.audiorecorder.api.StickyAudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecordContextImpl
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags
import com.didi.sdk.tools.utils.Schedulers
import locator.ServiceLocator
import recordcontext.AudioRecordContextApi
import uploadservice.UploadServiceApi
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * The recording service behind AudioRecordService: records the trip's audio (16 kHz mono PCM) into
 * the record file while an order is in service, and uploads the file when the recording stops.
 * It follows the host's login, online, order, serving and TTS state through one listener on each
 * host manager, which hands each change on to the service's own listener sets.
 */
@AliasInfo(AudioRecordServiceProvider::class)
internal class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    companion object {
        const val ERROR_NOT_ENABLED = 1
        const val ERROR_NO_MIC_PERMISSION = 2
        const val ERROR_RECORDER = 3
        const val ERROR_FILE = 4
        private const val BYTES_PER_SECOND = 16000 * 2
    }

    private var serviceConfig: AudioRecordServiceConfig? = null

    private val uploadListeners = AudioUploadListenersInitializer()
    private val stateListeners = RecordStateListenersInitializer()
    private val durationListeners = RecordDurationListenersInitializer()
    private val errorListeners = RecordErrorListenersInitializer()
    private val micPermissionListeners = MicPermissionChangedListenersInitializer()
    private val loginStateListeners = LoginStateListenersInitializer()
    private val onlineStateListeners = OnlineStateListenersInitializer()
    private val orderOrStateListeners = OrderOrStateListenersInitializer()
    private val servingStateListeners = ServingStateListenersInitializer()
    private val ttsListeners = TtsListenersInitializer()

    private val viewDelegate = BizViewServiceDelegate { serviceConfigOf()?.bizManagers?.bizViewService }
    private val micChecker = MicPermissionChecker(viewDelegate, PermissionCheckerActivityProvider(this), micPermissionListeners)

    private val flags = RecordFlags()
    private var recorder: PcmRecorder? = null
    private var output: OutputStream? = null
    private var recordFile: File? = null
    private var recordParams: Map<String, Any> = emptyMap()
    @Volatile
    private var recordedBytes = 0L

    private val durationTick = object : Runnable {
        override fun run() {
            if (recorder == null) return
            val seconds = (recordedBytes / BYTES_PER_SECOND).toInt()
            durationListeners.forEach { it.onRecordDuration(seconds) }
            if (seconds >= AudioRecordBizHolder.configManager.maxRecordSeconds) {
                AudioRecordBizHolder.logger().log("AudioRecordService -> max duration reached: $seconds s")
                stopRecording()
            } else {
                Schedulers.postDelayed(this, 1000L)
            }
        }
    }

    fun serviceConfigOf(): AudioRecordServiceConfig? = serviceConfig

    override fun init(audioRecordConfig: AudioRecordConfig, audioRecordServiceConfig: AudioRecordServiceConfig) {
        serviceConfig = audioRecordServiceConfig
        AudioRecordBizHolder.init(InitAppContextProvider(audioRecordServiceConfig), audioRecordConfig) {
            serviceConfigOf()?.bizManagers
        }
        AudioRecordBizHolder.logger().log("AudioRecordService -> init, debuggable = ${InitDebuggableProvider(audioRecordServiceConfig)()}")
        servingStateListeners.add(AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener { serving ->
            if (serving) start() else stopRecording()
        })
        onlineStateListeners.add(AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener { online ->
            if (!online) stopRecording()
        })
        loginStateListeners.add(AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener { login ->
            if (!login) cancelRecording()
        })
        orderOrStateListeners.add(AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener { order ->
            AudioRecordBizHolder.logger().log("AudioRecordService -> current order: ${order?.orderId}")
        })
        ttsListeners.add(object : AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener {
            override fun onTtsStart() = AudioRecordBizHolder.logger().log("AudioRecordService -> tts start, recording = $isRecording")

            override fun onTtsEnd() = AudioRecordBizHolder.logger().log("AudioRecordService -> tts end")
        })
        micPermissionListeners.add(object : MicPermissionCheckCallback {
            override fun onMicPermissionResult(granted: Boolean) {
                if (!granted) flags.setFlag(RecordFlags.FLAG_MUTED) else flags.clearMuted()
            }
        })
        ListenerBizOrderServingManagerProvider(this)()?.let { manager ->
            manager.addTravelServingStateChangedListener { serving -> servingStateListeners.forEach { it.onServingStateChanged(serving) } }
            manager.addOrderOrStateChangedListener { order -> orderOrStateListeners.forEach { it.onOrderChanged(order) } }
        }
        ListenerBizOnlineStateManagerProvider(this)()?.addOnlineStateChangedListener { online ->
            onlineStateListeners.forEach { it.onOnlineStateChanged(online) }
        }
        ListenerBizPassportManagerProvider(this)()?.addLoginStateChangedListener { login ->
            loginStateListeners.forEach { it.onLoginStateChanged(login) }
        }
        ListenerTtsServiceProvider(this)()?.addTtsListener(object : AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener {
            override fun onTtsStart() = ttsListeners.forEach { it.onTtsStart() }

            override fun onTtsEnd() = ttsListeners.forEach { it.onTtsEnd() }
        })
        if (ListenerBizOrderServingManagerProvider(this)()?.isServing == true) start()
    }

    override fun isInitialized(): Boolean = serviceConfig != null

    override fun isRecording(): Boolean = recorder != null

    override fun isPaused(): Boolean = flags.isPaused

    override fun start() {
        if (!isInitialized || isRecording) return
        if (!AudioRecordBizHolder.isRecordEnabled) {
            AudioRecordBizHolder.logger().log("AudioRecordService -> start: no order in service")
            notifyError(ERROR_NOT_ENABLED)
            return
        }
        if (!micChecker.check(MicPermissionCheckScene.TRIP_CHECK, null)) {
            micChecker.showDialog(MicPermissionCheckScene.TRIP_CHECK, null, null)
            notifyError(ERROR_NO_MIC_PERMISSION)
            return
        }
        val context = recordContext()
        val file = File(context.recordFilePath)
        try {
            file.parentFile?.mkdirs()
            output = BufferedOutputStream(FileOutputStream(file))
        } catch (e: IOException) {
            AudioRecordBizHolder.logger().e("AudioRecordService -> cannot open ${file.path}", e)
            notifyError(ERROR_FILE)
            return
        }
        recordFile = file
        recordParams = uploadParams(context)
        recordedBytes = 0L
        val pcmRecorder = RecorderFactory().createRecorder(context)
        pcmRecorder.setPcmConsumer { data, size -> write(data, size) }
        pcmRecorder.setErrorListener { code ->
            AudioRecordBizHolder.logger().log("AudioRecordService -> recorder error $code")
            Schedulers.runInMainThread { cancelRecording() }
            notifyError(ERROR_RECORDER)
        }
        pcmRecorder.start()
        if (!pcmRecorder.isStarted) {
            closeOutput()
            file.delete()
            return
        }
        recorder = pcmRecorder
        flags.flags = RecordFlags.FLAG_RECORDING
        AudioRecordBizHolder.logger().log("AudioRecordService -> recording into ${file.path}")
        notifyState()
        Schedulers.postDelayed(durationTick, 1000L)
    }

    override fun stopRecording() {
        val file = recordFile ?: return
        if (!finishRecorder()) return
        flags.clearFlag(RecordFlags.FLAG_RECORDING)
        flags.setUploading()
        AudioRecordBizHolder.logger().log("AudioRecordService -> recorded ${recordedBytes / BYTES_PER_SECOND} s, ${file.length()} bytes")
        notifyState()
        upload(file, recordParams + ("duration" to recordedBytes / BYTES_PER_SECOND))
    }

    override fun cancelRecording() {
        val file = recordFile ?: return
        if (!finishRecorder()) return
        file.delete()
        flags.flags = RecordFlags.FLAG_CANCELLED
        AudioRecordBizHolder.logger().log("AudioRecordService -> recording cancelled")
        notifyState()
    }

    override fun reset() {
        cancelRecording()
        flags.flags = 0
    }

    override fun release() {
        reset()
        serviceConfig = null
    }

    override fun setMaxDuration(maxDuration: Long) {
        AudioRecordBizHolder.configManager.maxRecordSeconds = maxDuration.toInt()
    }

    override fun checkMicPermission(scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        micChecker.check(scene, callback)
    }

    override fun requestMicPermission(scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        micChecker.request(scene, activity, callback)
    }

    override fun showMicPermissionDialog(activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        micChecker.showDialog(MicPermissionCheckScene.DEFAULT, activity, callback)
    }

    override fun addUploadListener(audioRecordUploadListener: AudioRecordUploadListener) {
        uploadListeners.add(audioRecordUploadListener)
    }

    override fun removeUploadListener(audioRecordUploadListener: AudioRecordUploadListener) {
        uploadListeners.remove(audioRecordUploadListener)
    }

    override fun addErrorListener(audioRecordErrorListener: AudioRecordErrorListener) {
        errorListeners.add(audioRecordErrorListener)
    }

    override fun removeErrorListener(audioRecordErrorListener: AudioRecordErrorListener) {
        errorListeners.remove(audioRecordErrorListener)
    }

    /**
     * A sticky listener is told the current state at once.
     */
    override fun addStateListener(audioRecordStateListener: AudioRecordStateListener) {
        stateListeners.add(audioRecordStateListener)
        if (audioRecordStateListener is StickyAudioRecordStateListener) {
            audioRecordStateListener.onRecordStateChanged(flags.flags)
        }
    }

    override fun removeStateListener(audioRecordStateListener: AudioRecordStateListener) {
        stateListeners.remove(audioRecordStateListener)
    }

    override fun addDurationListener(audioRecordDurationListener: AudioRecordDurationListener) {
        durationListeners.add(audioRecordDurationListener)
    }

    override fun removeDurationListener(audioRecordDurationListener: AudioRecordDurationListener) {
        durationListeners.remove(audioRecordDurationListener)
    }

    private fun recordContext(): AudioRecordContextApi =
        ServiceLocator.load(AudioRecordContextApi::class.java, AudioRecordContextImpl.MODULE_NAME).get()
            ?: throw IllegalStateException("no AudioRecordContextApi registered")

    private fun write(data: ByteArray, size: Int) {
        synchronized(this) {
            try {
                output?.write(data, 0, size)
                recordedBytes += size
            } catch (e: IOException) {
                AudioRecordBizHolder.logger().e("AudioRecordService -> write failed", e)
            }
        }
    }

    /**
     * Stops the capture and closes the file; false when nothing was recording.
     */
    private fun finishRecorder(): Boolean {
        val pcmRecorder = recorder ?: return false
        Schedulers.removeCallbacks(durationTick)
        pcmRecorder.stop()
        recorder = null
        closeOutput()
        return true
    }

    private fun closeOutput() {
        synchronized(this) {
            try {
                output?.close()
            } catch (ignore: IOException) {
            }
            output = null
        }
    }

    /**
     * The recording's fields, taken when it starts: the trip's order may have ended by its upload.
     */
    private fun uploadParams(context: AudioRecordContextApi): Map<String, Any> {
        val params = mutableMapOf<String, Any>(
            "caller" to context.caller,
            "client_type" to context.clientType,
            "business_id" to context.businessId,
            "device_id" to context.deviceId,
            "timestamp" to context.timestamp,
            "timezone_offset" to context.timezoneOffsetMinutes,
            "channel_count" to context.channelCount,
            "file_prefix" to context.filePrefix
        )
        context.userId?.let { params["user_id"] = it }
        context.cityId?.let { params["city_id"] = it }
        context.token?.let { params["token"] = it }
        context.extraInfoJson?.let { params["extra_info"] = it }
        return params
    }

    private fun upload(file: File, params: Map<String, Any>) {
        val context = recordContext()
        context.logger?.log("AudioRecordService -> uploading ${file.name} to ${context.uploadUrl}")
        context.uploadService.upload(file.path, params, object : UploadServiceApi.UploadCallbackApi {
            override fun onSuccess(response: UploadResponse) {
                if (response.errno != 0) {
                    context.logger?.log("AudioRecordService -> upload refused: ${response.errno} ${response.errmsg}")
                    onFailed()
                    return
                }
                context.logger?.log("AudioRecordService -> upload done: ${file.name}")
                flags.clearFlag(RecordFlags.FLAG_UPLOADING)
                flags.setSaved()
                notifyState()
                uploadListeners.forEach { it.onUploadSuccess(file.path) }
            }

            override fun onFailed() {
                context.logger?.log("AudioRecordService -> upload failed: ${file.name}")
                flags.clearFlag(RecordFlags.FLAG_UPLOADING)
                notifyState()
                uploadListeners.forEach { it.onUploadFailed(file.path) }
            }
        })
    }

    private fun notifyState() {
        val state = flags.flags
        stateListeners.forEach { it.onRecordStateChanged(state) }
    }

    private fun notifyError(code: Int) {
        errorListeners.forEach { it.onRecordError(code) }
    }
}
