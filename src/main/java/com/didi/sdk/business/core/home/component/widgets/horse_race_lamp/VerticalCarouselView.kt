package com.didi.sdk.business.core.home.component.widgets.horse_race_lamp

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomeRewardInfo

/**
 * A title over banners shown one at a time, the next every three seconds while attached; a tap
 * tells the listener which banner is shown.
 */
class VerticalCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val bannerTitle = TextView(context)
    private val bannerContent = TextView(context)
    private var data: List<HomeRewardInfo.Data.Banner> = emptyList()
    private var index = 0
    private var listener: ((HomeRewardInfo.Data.Banner) -> Unit)? = null
    private val next = Runnable {
        index = (index + 1) % data.size
        showBanner()
        schedule()
    }

    init {
        orientation = VERTICAL
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        addView(titleView)
        addView(bannerTitle)
        addView(bannerContent)
        val click = OnClickListener { data.getOrNull(index)?.let { listener?.invoke(it) } }
        bannerTitle.setOnClickListener(click)
        bannerContent.setOnClickListener(click)
    }

    fun setTitle(title: String?, animate: Boolean) {
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setData(list: List<HomeRewardInfo.Data.Banner>) {
        data = ArrayList(list)
        index = 0
        showBanner()
        removeCallbacks(next)
        schedule()
    }

    fun setOnItemClickListener(listener: (HomeRewardInfo.Data.Banner) -> Unit) {
        this.listener = listener
    }

    private fun showBanner() {
        val banner = data.getOrNull(index)
        bannerTitle.text = banner?.title
        bannerContent.text = banner?.content
    }

    private fun schedule() {
        if (isAttachedToWindow && data.size > 1) postDelayed(next, 3000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(next)
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
