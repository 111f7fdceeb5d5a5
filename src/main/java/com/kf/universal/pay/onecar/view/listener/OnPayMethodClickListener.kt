package com.kf.universal.pay.onecar.view.listener

/**
 * Click listener of the pay methods that the cashier lists.
 */
interface OnPayMethodClickListener {

    fun onPayMethodClick(position: Int, methodCode: Int)
}
