/*
 * Starts a transparent activity carrying the order info from the prepay info, and turns the result
 * string that activity reports back into a completion or error on the pay callback. The callback
 * is registered on the activity class before the activity is started, so the activity has
 * somewhere to send its result.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * 银联支付：启动 UnionPayTransparentActivity 发起支付，并把结果转给支付回调。
 */
class UnionPayMethod<T : PrepayInfo?>(context: Context) : PayMethod(context) {

    /**
     * Accepts every parameter, so no environment check stops the payment here.
     */
    override fun <T> isEnvironmentValid(payParam: T): Boolean {
        return true
    }

    override fun <T> isParamValid(payParam: T): Boolean {
        return true
    }

    override fun getPayType(): Int {
        return 0
    }

    override fun getRequestCode(): Int {
        return 209
    }

    /**
     * If unionPayParams or its order info is null, the activity is still started, with a null
     * "orderInfo" extra.
     */
    override fun doPay(payParam: PrepayInfo) {

        // Registered before startActivity so the result can be delivered to upCallback.
        UnionPayTransparentActivity.setPayCallback(upCallback)
        val unionPayModel = payParam.unionPayParams
        val tn = unionPayModel?.getOrderInfo()
        mContext.startActivity(
                Intent(
                        mContext,
                        UnionPayTransparentActivity::class.java
                ).apply { putExtra("orderInfo", tn) }
        )
    }

    private val upCallback = object : IUPPayCallBack {
        override fun onResult(pResult: String?) {
            // Any value other than "cancel" or "success", including null, is reported as error
            // code 5, while a cancel uses code 1.
            when (pResult) {
                "cancel" ->
                    //  用户自行取消
                    mCallBack?.onError(1, "")

                "success" ->
                    //  成功
                    mCallBack?.onComplete()
                else ->
                    //  失败
                    mCallBack?.onError(5, "")

            }
        }
    }

}
