package com.kf.universal.pay.onecar.view.listener

import com.kf.universal.pay.sdk.method.model.SignGuideModel

/**
 * 带签约引导的支付方式点击监听
 */
interface OnPayWithGuideSignListener : OnPayMethodClickListener {

    // 签约引导项点击
    fun onSignGuideItemClick(position: Int, guideModel: SignGuideModel, isLast: Boolean)

    // 签约引导点击
    fun onSignGuideClick(signGuideModel: SignGuideModel)
}
