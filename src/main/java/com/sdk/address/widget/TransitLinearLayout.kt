/*
 * Shows a row of transit labels, each inflated from a layout and styled with text, background,
 * border and underline colors taken from one ContentAndColor item. Labels stop being added once
 * their estimated widths would exceed the row's width. showTransits defers the work with post so
 * that the row's width has been set, and clearTransits removes the labels. A color that fails is
 * logged and skipped for that field alone, which leaves the layout's default for it.
 */
package com.sdk.address.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.address.util.AddressUtil
import com.sdk.poibase.model.ContentAndColor

class TransitLinearLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "TransitLinearLayout"
        /**
         * Adds items in list order while the running total of estimated widths stays within the
         * row width. The first item that overflows, and every item after it, are dropped. Items
         * with empty content are inflated and styled, but they are never added and add nothing to
         * the total.
         */
        private fun addTransitViews(
            transitLinearLayout: TransitLinearLayout,
            transitList: ArrayList<ContentAndColor>
        ) {
            // This is read when the posted block runs. If the width is still 0, the first
            // non-empty item pushes the total past it and nothing is added.
            val width = transitLinearLayout.width
            var totalWidth = 0
            for (i in transitList.indices) {
                val rootView: RelativeLayout = LayoutInflater.from(transitLinearLayout.context)
                    .inflate(R.layout.poi_one_address_transit, null, false) as RelativeLayout
                val name: TextView = rootView.findViewById(R.id.transit_name)
                val layout: RelativeLayout = rootView.findViewById(R.id.transit_layout)
                val lineView: DiDiBusUnderView = rootView.findViewById(R.id.under_line)
                name.text = transitList[i].content
                try {
                    // Color.parseColor throws on a malformed string. The catch logs it and keeps
                    // the text color from the layout.
                    if (!TextUtils.isEmpty(transitList[i].contentColor)) {
                        name.setTextColor(Color.parseColor(transitList[i].contentColor))
                    }
                } catch (e: Exception) {
                    AddressUtil.log(
                        TAG,
                        "contentColor is unValid... " + transitList[i].contentColor
                    )
                }
                // The layout's background must be a GradientDrawable, or this cast throws. The
                // drawable is mutated so color changes affect only this item.
                val backGroundDraw: GradientDrawable = layout.background.mutate() as GradientDrawable
                try {
                    if (!TextUtils.isEmpty(transitList[i].backgroundColor)) {
                        backGroundDraw.setColor(Color.parseColor(transitList[i].backgroundColor))
                    }
                } catch (e: Exception) {
                    AddressUtil.log(
                        TAG,
                        "backgroundColor is unValid... " + transitList[i].backgroundColor
                    )
                }
                try {
                    if (!TextUtils.isEmpty(transitList[i].borderColor)) {
                        // The stroke is 1 pixel wide, not scaled by screen density.
                        backGroundDraw.setStroke(1, Color.parseColor(transitList[i].borderColor))
                    }
                } catch (e: Exception) {
                    AddressUtil.log(
                        TAG,
                        "borderColor is unValid... " + transitList[i].borderColor
                    )
                }
                try {
                    if (!TextUtils.isEmpty(transitList[i].underLineColor)) {
                        lineView.setUnderColor(transitList[i].underLineColor)
                    }
                } catch (e: Exception) {
                    AddressUtil.log(
                        TAG,
                        "underLineColor is unValid... " + transitList[i].underLineColor
                    )
                }
                if (!TextUtils.isEmpty(transitList[i].content)) {
                    // Estimated width = measured text width + left and right padding + 4dp.
                    // Example: text 100px, padding 8 + 8, and 4dp = 12px at density 3 give 128.
                    totalWidth += (name.paint.measureText(transitList[i].content)
                            + name.paddingLeft + name.paddingRight
                            + AddressUtil.dp2px(transitLinearLayout.context, 4f)).toInt()
                    // The comparison is strict, so a label that ends exactly at the row width is
                    // still added.
                    if (totalWidth > width) {
                        break
                    }
                    transitLinearLayout.addView(rootView)
                }
            }
        }
    }

    fun showTransits(transitList: ArrayList<ContentAndColor>) {
        // Labels are appended to any already shown, so call clearTransits first to replace them.
        post { addTransitViews(this, transitList) }
    }

    fun clearTransits() {
        this.removeAllViews()
    }

}
