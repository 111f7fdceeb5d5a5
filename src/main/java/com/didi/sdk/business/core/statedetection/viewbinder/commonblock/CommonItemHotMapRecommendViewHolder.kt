/*
 * Turns hot-map recommendation items into list rows for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder fills in the title, subtitle,
 * up to three labels, an optional tip block and a dot. The tip's guide icon opens a popup bubble
 * through showGuide. Tapping the row opens the hot map at the item's coordinates and records a
 * click, and every bind records a show.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tracking.HotMapTracker
import app.hotmap.HotMapDelegate
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.foundation.tools.parseColor
import com.didi.sdk.foundation.tools.withGradient
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.NetImageView
import databinding.HotMapItemBinding
import databinding.LabelItemBinding
import me.drakeet.multitype.ItemViewBinder

class CommonItemHotMapRecommendViewHolder(
    val mContext: Context,
    val callback: (MapServiceProvider.MapNavInfo, Int) -> Unit
) :
    ItemViewBinder<StateDetectHotMapRecommendResponse.Data.RecommendItem, CommonItemHotMapRecommendViewHolder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The parent is passed only for layout params with attach set to false, because
        // RecyclerView adds the row view itself.
        val binding = HotMapItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectHotMapRecommendResponse.Data.RecommendItem
    ) {
        val binding = holder.binding
        // Built on each bind and captured by the row's click listener, so a tap always opens the
        // location of the item currently bound.
        val mapNav =
            MapServiceProvider.MapNavInfo(item.latitude, item.longitude, item.name)

        binding.tvTitle.text = item.name
        binding.tvSubtitle.text = item.subtitle

        // A null label list hides the row like an empty one, so a recycled holder drops the
        // previous item's labels.
        binding.llLabels.bindLabels(item.labels ?: emptyList())
        // When tip is null the run branch hides the whole tip row; otherwise every tip field is
        // set again, so a recycled holder never shows the previous item's tip.
        item.tip?.let { tip ->
            binding.llTip.visibility = View.VISIBLE
            val tipBgColor = tip.bgColor.parseColor(R.color.color_FFF4EB)
            val tipRadius = R.dimen._10_dp.dimenPx().toFloat()
            // Both gradient ends use the same color, which gives a solid fill, and the four equal
            // radii round every corner.
            binding.llTip.background = GradientDrawable().withGradient(
                tipBgColor,
                tipBgColor,
                GradientDrawable.Orientation.LEFT_RIGHT,
                tipRadius, tipRadius, tipRadius, tipRadius)

            binding.ivRfIcon.loadImage(tip.iconUrl)

            binding.tvBadge.text = tip.badgeText
            binding.tvBadge.setTextColor(tip.badgeColor.parseColor(R.color.color_FB6C02))

            binding.tvTip.text = tip.tipText
            binding.tvTip.setTextColor(tip.tipTextColor.parseColor(R.color.color_FB6C02))

            // 隐藏tip右侧的问号icon
            if (tip.guideText.isNullOrEmpty()) {
                binding.ivRfGuideIcon.visibility = View.GONE
            } else {
                binding.ivRfGuideIcon.visibility = View.VISIBLE
                binding.ivRfGuideIcon.loadImage(tip.guideIconUrl)
                // The listener is replaced on each bind, so the bubble always shows the guide text
                // of the tip bound now.
                binding.ivRfGuideIcon.setOnClickListener { showGuide(tip.guideText, binding.ivRfGuideIcon) }
            }
        } ?: run { binding.llTip.visibility = View.GONE }

        binding.container.setOnClickListener {
            // The as? cast yields null when the context is not a FragmentActivity.
            HotMapDelegate.getInstance().show(mContext as? FragmentActivity, mapNav)
            HotMapTracker.trackClick(item)
        }
        if (item.hasDot) {
            binding.viewDot.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the title row lays out the same
            // with or without a dot.
            binding.viewDot.visibility = View.INVISIBLE
        }
        // This runs on every bind, so an item that scrolls out of view and back in is reported
        // again.
        HotMapTracker.trackShow(item)
    }

    /**
     * Does nothing for empty text. It reads the anchor's on-screen position and passes its x
     * coordinate to show, so the bubble opens below the icon and centered horizontally.
     */
    private fun showGuide(bubbleText: String, anchorView: View) {
        if (TextUtil.isEmpty(bubbleText)) {
            return
        }
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        GuidePop.Builder()
            .setText(bubbleText)
            .setOutsideTouchable(true)
            .setMaxWidth(R.dimen._198_dp.dimenPx())
            .setArrowVisible(true)
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setOffset(0)
            .create(anchorView.context)
            .show(anchorView, 0, R.dimen.__6_dp.dimenPx(), location[0])
    }

    private fun LinearLayout.bindLabels(
        labelList: List<StateDetectHotMapRecommendResponse.Data.RecommendItem.RecommendLabel>
    ) {
        // Old labels are cleared first, so label views don't pile up when the holder is rebound.
        removeAllViews()
        if (labelList.isNotEmpty()) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            return
        }

        // at most three labels are shown
        labelList.mapIndexed { index, _label ->
            if (index <= 2) {

                val labelView = LabelItemBinding.inflate(
                    LayoutInflater.from(this.context),
                    this,
                    false
                ).root

                labelView.text = _label.text
                labelView.setTextColor(_label.textColor.parseColor(R.color.color_666666))
                val bgColor = _label.bgColor.parseColor(R.color.color_14666666)
                val radius = R.dimen._10_dp.dimenPx().toFloat()
                labelView.background = GradientDrawable().withGradient(
                    bgColor,
                    bgColor,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    radius, radius, radius, radius)

                val layoutParams = labelView.layoutParams
                var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = layoutParams
                }

                // Only labels after the first get a left margin. This spaces them apart while the
                // first stays at the row's start edge.
                if (index > 0) {
                    marginLayoutParams?.leftMargin = R.dimen._6_dp.dimenPx()
                    labelView.layoutParams = marginLayoutParams
                }
                addView(labelView)
            }
        }
    }

    /**
     * Keeps the generated binding, so onBindViewHolder reaches each view directly without lookups.
     */
    class ViewHolder(val binding: HotMapItemBinding) : RecyclerView.ViewHolder(binding.root)
}
