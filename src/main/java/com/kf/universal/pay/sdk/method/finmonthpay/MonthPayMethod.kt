/*
 * Runs a monthly-pay checkout by handing order data to the Hebe payment SDK. pay reads the order
 * fields from the JSON in the prepay info's month-pay params. It then builds HebePayKfParams from
 * the extra params' app id and fixed tracking values, and starts HebeTask. The SDK callback maps
 * success, cancel and error to a ThirdPayResult passed to postResult, and error also shows its
 * first message as a toast.
 */
package com.kf.universal.pay.sdk.method.finmonthpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.didi.sdk.util.ToastHelper
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.model.ThirdPayResult
import com.xiaojukeji.finance.hebe.HebePayKfParams
import com.xiaojukeji.finance.hebe.HebeTask
import com.xiaojukeji.finance.hebe.IHebeCallBack

import org.json.JSONException
import org.json.JSONObject

class MonthPayMethod constructor(private val context: Context) : PayMethod(context) {
    override fun <T> isAvailable(payParam: T) = true

    override fun <T> isValid(payParam: T) = true

    override fun getMethodCode() = 308

    override fun getBizType() = 0

    /**
     * Posts onFinish to the main looper so it runs on the UI thread whatever thread calls it; only
     * the error path uses it.
     */
    fun notifyComplete() {
        Handler(Looper.getMainLooper()).post(Runnable {
            mCallBack?.onFinish()
        })
    }

    override fun pay(payParam: PrepayInfo) {
        val orderId: String
        val bizInfo: String
        val actualAmount: Long
        val contractInfo: String

        // optString and optLong return defaults for missing keys, so only malformed JSON throws,
        // and then pay returns without posting any result.
        try {
            val json = JSONObject(payParam.monthPayParams?.getJsonParams())
            orderId = json.optString("orderId")
            bizInfo = json.optString("bizInfo")
            actualAmount = json.optLong("actualAmount")
            contractInfo = json.optString("contractInfo")
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }

        val extraParams = getExtraParams()

        // appId is null when getExtraParams returns null, and the builder receives it as is.
        val builder = HebePayKfParams.Builder(extraParams?.appId, orderId, bizInfo, actualAmount)
        builder.setUtmSource("pigApp")
        builder.setUtmMedium("pigPay")
        builder.setUtmCampaign("checkstand")
        builder.setUtmContent("addNewCard")
        builder.setChannelId("YOUR_CHANNEL_ID")

        builder.setContractInfo(contractInfo)

        val hebeTask = HebeTask.getInstance()
        // The cast requires the context given to the constructor to be an Activity; otherwise a
        // ClassCastException is thrown here.
        hebeTask.startPay(context as Activity, builder.build(), object : IHebeCallBack.PayCallBack {
            override fun onError(vararg s: String) {
                notifyComplete()
                val result: ThirdPayResult = ThirdPayResult.PAY_FAIL

                postResult(result)

                // The error varargs may be empty, and only the first message is shown.
                if (s.isNotEmpty()) {
                    ToastHelper.showToast(context, s[0])
                }
            }

            override fun onCancel() {
                val result: ThirdPayResult = ThirdPayResult.PAY_CANCEL

                postResult(result)
            }

            override fun onSuccess() {
                // Success signals onComplete before posting the result, while cancel calls neither
                // onComplete nor onFinish.
                mCallBack?.onComplete()
                val result: ThirdPayResult = ThirdPayResult.PAY_SUCCESS
                postResult(result)
            }
        })
    }
}
