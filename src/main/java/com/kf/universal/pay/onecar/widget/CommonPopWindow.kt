/*
 * Base for a tip bubble shown as a non-focusable PopupWindow below an anchor view. Subclasses
 * supply the layout, offsets, outside-touch behaviour and text formatting. The content view is
 * inflated once and reused for every show. showPopupWindow keeps the popup in mPopupWindow so
 * repeated calls reuse it while it is showing, and dismissPopupWindow clears it.
 */
package com.kf.universal.pay.onecar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kf.universal.pay.onecar.R

/**
 * 泡泡提示弹窗
 */
abstract class CommonPopWindow(val context: Context) {

    @SuppressLint("InflateParams")
    val mView: View = LayoutInflater.from(context).inflate(getLayoutId(), null)

    protected var mPopupWindow: PopupWindow? = null

    protected var mCloseListener: (() -> Unit)? = null

    abstract fun getXOffset(anchor: View): Int
    abstract fun getYOffset(anchor: View): Int
    abstract fun isOutsideTouchable(): Boolean
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun formatText(text: String): CharSequence

    fun setTipsText(text: String) {
        // If the layout has no pay_tips_text view, the text is silently not set.
        mView.findViewById<TextView>(R.id.pay_tips_text)?.text = formatText(text)
    }

    fun setViewVisible(isShow: Boolean) {
        mView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setCloseListenerNotNull(listener: () -> Unit) {
        this.mCloseListener = listener
    }

    fun showPopupWindow(anchor: View): PopupWindow {
        // 防止重复弹出
        val existPop = mPopupWindow
        // A popup that has already been dismissed is not reused, and a new window is built around
        // the same mView.
        if (existPop != null && existPop.isShowing) {
            return existPop
        }

        val pop = PopupWindow(mView, WRAP_CONTENT, WRAP_CONTENT)
        pop.setBackgroundDrawable(ColorDrawable())
        pop.isOutsideTouchable = isOutsideTouchable()
        pop.isTouchable = true
        // Not focusable, so the screen underneath keeps input focus.
        pop.isFocusable = false
        pop.showAsDropDown(anchor, getXOffset(anchor), getYOffset(anchor))
        mPopupWindow = pop
        return pop
    }

    fun dismiss() {
        // Keeps the reference, unlike dismissPopupWindow, which clears it only when the popup is
        // showing.
        mPopupWindow?.dismiss()
    }

    fun dismissPopupWindow() {
        mPopupWindow?.run {
            if (isShowing) {
                dismiss()
                mPopupWindow = null
            }
        }
    }
}
