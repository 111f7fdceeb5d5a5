package com.peltelin.driver.app.third.audiorecorder

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import appcore.ActivityStack
import app.userinfo.AppInfoManager
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.StickyAudioRecordStateListener
import com.didi.sdk.foundation.net.NetRequestManager
import com.google.gson.JsonParser
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.RecordInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.MainThreadHandler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's side of the in-trip recording: at start it hands the recording service the app's
 * context, the trip's serving state, the login, the dialogs and the uploader, and logs what the
 * service reports. The order flow sets the serving state (setServing); recording runs while an
 * order is in service.
 */
object AudioRecorderInitHelper {
    private const val TAG = "AudioRecorderInitHelper"

    private val recordConfig = AudioRecordConfig()
    private val servingListeners = CopyOnWriteArrayList<BizOrderServingManager.TravelServingStateChangedListener>()
    private val orderListeners = CopyOnWriteArrayList<BizOrderServingManager.OrderOrStateChangedListener>()
    private val client = OkHttpClient()

    @Volatile
    private var servingOrder: BizOrderServingManager.BizOrder? = null

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun init(context: Context) {
        val service = AudioRecordService.getInstance()
        service.init(recordConfig, ServiceConfig(context.applicationContext))
        service.addStateListener(object : StickyAudioRecordStateListener {
            override fun onRecordStateChanged(flags: Int) = log("record state flags = $flags")
        })
        service.addErrorListener(object : AudioRecordErrorListener {
            override fun onRecordError(errCode: Int) = log("record error $errCode")
        })
        service.addUploadListener(object : AudioRecordUploadListener {
            override fun onUploadSuccess(filePath: String) = log("recording uploaded: $filePath")

            override fun onUploadFailed(filePath: String) = log("recording upload failed: $filePath")
        })
    }

    @JvmStatic
    fun isServing(): Boolean = servingOrder != null

    /**
     * The order flow's serving state: an order id while one is in service, null when the trip ends.
     */
    @JvmStatic
    fun setServing(orderId: String?, productId: Int) {
        val order = orderId?.let {
            object : BizOrderServingManager.BizOrder {
                override fun getOrderId() = it

                override fun getProductId() = productId
            }
        }
        servingOrder?.let { OrderCache.getInstance().remove(it.orderId) }
        servingOrder = order
        log("order in service: $orderId")
        if (orderId == null) {
            AudioRecordServingCacheManager.onTravelEnd()
        } else {
            val info = NOrderInfo().apply {
                mOrderId = orderId
                baseProductId = productId
                mStatus = NOrderInfo.STATUS_ON_BOARD
                mRecordInfo = RecordInfo(RecordInfo.FLAG_RECORD)
            }
            OrderCache.getInstance().put(info)
            AudioRecordServingCacheManager.init(arrayListOf(info))
        }
        orderListeners.forEach { it.onOrderChanged(order) }
        servingListeners.forEach { it.onServingStateChanged(order != null) }
    }

    private class ServiceConfig(private val context: Context) : AudioRecordServiceConfig, AudioRecordBizManagers {
        override fun getAppContext() = context

        override fun isDebuggable() = false

        override fun getActivity() = ActivityStack.getInstance().topActivity as? FragmentActivity

        override fun getBizManagers() = this

        override fun getBizOnlineStateManager() = null

        override fun getTtsService() = null

        override fun getBizOrderServingManager() = ServingManager

        override fun getBizPassportManager() = Passport

        override fun getBizViewService() = ViewService

        override fun getAudioUploader() = Uploader
    }

    private object ServingManager : BizOrderServingManager {
        override fun isServing() = servingOrder != null

        override fun getCurrentOrder() = servingOrder

        override fun addOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
            orderListeners.add(listener)
        }

        override fun addTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
            servingListeners.add(listener)
        }
    }

    /**
     * The signed-in driver, as the app's info provider knows it; nothing reports login changes.
     */
    private object Passport : BizPassportManager {
        override fun isLogin() = userId.isNotEmpty()

        override fun getUserId(): String = AppInfoManager.getInstance().provider.userId ?: ""

        override fun getToken(): String = AppInfoManager.getInstance().provider.token ?: ""

        override fun addLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        }
    }

    private object ViewService : BizViewService {
        override fun createPermissionFloatCardView(context: Context) = null

        override fun showPermissionDialog(
            activity: FragmentActivity, title: String, content: String, positiveText: String,
            positiveClick: Runnable, negativeText: String, negativeClick: Runnable
        ): BizViewService.BizDialog {
            val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(positiveText) { _, _ -> positiveClick.run() }
                .setNegativeButton(negativeText) { _, _ -> negativeClick.run() }
                .show()
            return BizViewService.BizDialog { dialog.dismiss() }
        }

        override fun showToast(msg: String) {
            ToastManager.getInstance().showToast(msg)
        }
    }

    /**
     * Posts the recording, with its fields, as a multipart form to the upload path under the app's
     * base url; the answer is {"errno":..,"errmsg":..,"retry":..}.
     */
    private object Uploader : BizAudioUploader {
        override fun upload(filePath: String, params: Map<String, Any>, callback: BizAudioUploader.AudioUploadCallback) {
            val file = File(filePath)
            val base = NetRequestManager.buildUrl(NetRequestManager.getInstance().netInitCallBack.baseUrl)
            val url = base.trimEnd('/') + "/" + recordConfig.audioUploadUrl
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            params.forEach { (key, value) -> body.addFormDataPart(key, value.toString()) }
            body.addFormDataPart("file", file.name, RequestBody.create(MediaType.get("application/octet-stream"), file))
            val request = try {
                Request.Builder().url(url).post(body.build()).build()
            } catch (e: IllegalArgumentException) {
                log("bad upload url $url")
                callback.onFailed()
                return
            }
            log("uploading ${file.length()} bytes to $url")
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    log("upload failed: $e")
                    MainThreadHandler.post { callback.onFailed() }
                }

                override fun onResponse(call: Call, response: Response) {
                    val answer = response.use {
                        if (!it.isSuccessful) null else try {
                            val json = JsonParser.parseString(it.body()!!.string()).asJsonObject
                            BizAudioUploader.UploadResponse(
                                json.get("errno")?.asInt ?: -1,
                                json.get("errmsg")?.asString ?: "",
                                json.get("retry")?.asInt ?: 0
                            )
                        } catch (e: RuntimeException) {
                            null
                        }
                    }
                    log("upload answered: ${response.code()} errno=${answer?.errno}")
                    MainThreadHandler.post { if (answer != null) callback.onSuccess(answer) else callback.onFailed() }
                }
            })
        }
    }
}
