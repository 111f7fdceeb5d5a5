/*
 * Balance payment that accepts every parameter and finishes at once, with method code 126 and
 * business type 0.
 */
package com.kf.universal.pay.sdk.method.balance

import android.content.Context

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class BalanceMethod(context: Context) : PayMethod(context) {

    override fun <T> isAvailable(payParam: T) = true

    override fun <T> isValid(payParam: T) = true

    override fun getMethodCode(): Int {
        return 126
    }

    override fun getBizType() = 0

    override fun pay(info: PrepayInfo?) {
        // Ignores the prepay info and does nothing when no callback is set.
        mCallBack?.onComplete()
    }
}
