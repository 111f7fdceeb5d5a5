/*
 * A folded row view that inflates its own layout, shows a region's title and opens that region's
 * URL when tapped. Each call to bindRegion decides again whether the row is visible.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.applyText
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import logging.LogMethod

class CountyOrderSwitchFoldView @LogMethod @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTitleTv: KfTextView


    init {

        // Inflating into this attaches the layout as children, so the title view is found here.
        val rootView = LayoutInflater.from(context).inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)

        mTitleTv = rootView.findViewById(R.id.county_order_switch_fold_title_tv)

    }


    fun bindRegion(switchInfo: CountyOrder.CountyRegion?) {
        // Shown only when the region is missing or flagged and has a title to display
        if (switchInfo == null || switchInfo.isAvailable) {
            if (!TextUtil.isEmpty(switchInfo?.info?.title)) {
                visibility = View.VISIBLE
                mTitleTv.applyText(switchInfo?.info?.title)
                // The listener is replaced on every bind, so it only captures the latest region's
                // URL.
                setOnClickListener {
                    // Rapid repeated taps are dropped before any routing.
                    if (FastClickUtil.isFastClick()) {
                        return@setOnClickListener
                    }

                    var url: String? = switchInfo?.info?.url ?: return@setOnClickListener
                    // A null URL exits above; an empty one becomes null here, so the run block
                    // below skips routing.
                    url = if (TextUtil.isEmpty(url)) null else url

                    url?.run {
                        UrlRouter.getInstance().openUrl(context, this)
                    }
                }
                return
            }
        }

        // Reached for an unavailable region or an empty title.
        visibility = View.GONE
    }

}
