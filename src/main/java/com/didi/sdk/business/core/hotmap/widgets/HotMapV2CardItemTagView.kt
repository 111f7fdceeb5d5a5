package com.didi.sdk.business.core.hotmap.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.foundation.tools.parseColor
import com.didi.sdk.tools.widgets.KfTextView

/** One recommendation tag of a hot-map card: its text on a rounded background of its colours. */
class HotMapV2CardItemTagView(tag: RecommendTag, context: Context) : KfTextView(context) {
    init {
        text = tag.text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        setTextColor(tag.textColor.parseColor(R.color.color_666666))
        val padding = R.dimen._4_dp.dimenPx()
        setPadding(padding, 0, padding, 0)
        val bgColor = tag.bgColor.parseColor(R.color.color_666666_alpha_8)
        val radius = R.dimen._4_dp.dimenPx().toFloat()
        background = GradientDrawable().applyGradient(bgColor, bgColor, GradientDrawable.Orientation.LEFT_RIGHT,
            radius, radius, radius, radius)
    }
}
