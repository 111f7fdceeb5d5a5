/*
 * Fills the LinearLayout containers of a list item from model data: up to three coloured labels, a
 * column of extra-info rows and a single row of recommend tags. Each helper checks its list,
 * hiding the container when the list is null or empty and showing it otherwise. Labels and
 * extra-info rows are built right away, while recommend tags wait for the container's next global
 * layout, because which tags fit depends on the container's laid-out width. Tapping an extra-info
 * icon opens a bubble tip through showBubbleTip, anchored at that icon.
 */
package app.hotmap.adapter

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.ExtraInfo
import com.didi.sdk.business.core.hotmap.mode.OrangeItemData
import com.didi.sdk.business.core.hotmap.mode.RecommendLabel
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.widgets.HotMapV2CardItemTagView
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.foundation.tools.parseColor
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * Holder typed to OrangeItemData.OrangeViewDelegate; subclasses call these helpers on their own
 * containers during binding.
 */
open abstract class BaseViewHolder(itemView: View) : ItemViewHolder<OrangeItemData.OrangeViewDelegate>(itemView) {
    fun addLabels(parent: LinearLayout, recommendLabels: List<RecommendLabel>?) {
        // Clearing first lets a recycled holder rebind without stacking labels left over from the
        // previous item.
        parent.removeAllViews()
        if (!recommendLabels.isNullOrEmpty()) {
            parent.visibility = View.VISIBLE
            // Only indices 0 to 2 are inflated, so a list of five labels shows the first three and
            // drops the rest.
            recommendLabels.forEachIndexed { index, labelData ->
                //最多展示3个
                if (index <= 2) {
                    val labelView =
                        LayoutInflater.from(itemView.context).inflate(R.layout.hh_hotmapv2_item_label_layout, parent, false) as TextView
                    labelView.text = labelData.text()
                    labelView.setTextColor(labelData.textColor().parseColor(R.color.color_666666))
                    val bgColor = labelData.bgColor().parseColor(R.color.color_666666_alpha_8)
                    val radius = R.dimen._10_dp.dimenPx().toFloat()
                    // The same start and end colour and the same radius on all four corners give a
                    // solid rounded pill.
                    labelView.background = GradientDrawable().applyGradient(
                        bgColor,
                        bgColor,
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        radius,
                        radius,
                        radius,
                        radius
                    )
                    val layoutParam = labelView.layoutParams as? ViewGroup.MarginLayoutParams
                    // Only labels after the first get the 6dp left margin, so the gap falls
                    // between labels and not before the first one.
                    if (index > 0) {
                        layoutParam?.leftMargin = R.dimen._6_dp.dimenPx()
                        labelView.layoutParams = layoutParam
                    }
                    parent.addView(labelView)
                }
            }
        } else {
            parent.visibility = View.GONE
        }
    }

    fun addExtraInfo(parent: LinearLayout, extInfoList: List<ExtraInfo>?) {
        // Same clear-then-fill rule as addLabels, but extra-info rows are not capped in number.
        parent.removeAllViews()
        if (!extInfoList.isNullOrEmpty()) {
            parent.visibility = View.VISIBLE
            extInfoList.forEachIndexed { index, data ->
                val view =
                    LayoutInflater.from(itemView.context).inflate(R.layout.hh_hotmapv2_main_card_item_feature_tag, parent, false)
                val tvFeatureText = view.findViewById<KfTextView>(R.id.tv_feature_text)
                val tvFeatureHlText = view.findViewById<KfTextView>(R.id.tv_feature_highlight_text)
                val ivIcon = view.findViewById<NetImageView>(R.id.iv_icon)
                tvFeatureText.text = data.text()
                // Highlight text is set only when non-empty, with highlightSuffix appended when
                // present, e.g. "3" plus " min" gives "3 min"; otherwise the view keeps its
                // inflated text.
                data.highlightText().takeIf { !TextUtil.isEmpty(it) }?.let {
                    var text: String = it
                    val tail = data.highlightSuffix()
                    if (!TextUtil.isEmpty(tail)) {
                        text += tail
                    }
                    tvFeatureHlText.text = text
                    tvFeatureHlText.setTextColor(data.highlightColor().parseColor(R.color.color_666666))
                }

                // The icon is shown only when bubble text exists; the click re-reads bubbleText,
                // and showBubbleTip returns early if it is empty.
                data.bubbleText().takeIf { !it.isNullOrEmpty() }?.let {
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.loadImage(data.iconUrl())
                    ivIcon.setOnClickListener {
                        showBubbleTip(data.bubbleText(), ivIcon)
                    }
                } ?: run {
                    ivIcon.visibility = View.GONE
                }

                val layoutParams = view.layoutParams
                val lp = layoutParams as? ViewGroup.MarginLayoutParams
                // Rows after the first get a 4dp top margin, so rows stack with gaps.
                if (index > 0) {
                    lp?.topMargin = R.dimen._4_dp.dimenPx()
                }
                parent.addView(view, lp)
            }
        } else {
            parent.visibility = View.GONE
        }
    }

    /**
     * This method does not clear the container; that happens in the listener once layout runs, and
     * each call registers another listener.
     */
    fun addRecommendTag(parent: LinearLayout, tagsList: List<RecommendTag>?) {
        if (!tagsList.isNullOrEmpty()) {
            parent.visibility = View.VISIBLE
            parent.viewTreeObserver.addOnGlobalLayoutListener(RecommendTagLayoutListener(parent, tagsList, this))
        } else {
            parent.visibility = View.GONE
        }
    }

    /**
     * One-shot layout listener that fills a single row with as many tags as its width allows.
     */
    class RecommendTagLayoutListener(
        private val container: LinearLayout,
        private val tags: List<RecommendTag>,
        private val holder: BaseViewHolder
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself first stops later layout passes from rebuilding the row again.
            container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            container.removeAllViews()
            // availableWidth shrinks as tags are added; a tag that does not fit is skipped, yet a
            // narrower later one can still go in. With width 300 and tag widths 120, 200 and 100
            // including margins, the first is added (180 left), the second is skipped and the
            // third is added (80 left).
            var availableWidth = container.width
            val lastIndex = tags.size - 1
            // 预计算右边距（单位统一转换为px）
            val marginRightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                holder.itemView.context.resources.displayMetrics
            ).toInt()
            tags.forEachIndexed { index, tag ->
                val tagView = HotMapV2CardItemTagView(tag, holder.itemView.context)
                // 初始化布局参数（宽度自适应，最后一个item不加右边距）
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The last tag gets no right margin, so its fit check does not count the 6dp
                    // gap.
                    if (index != lastIndex) {
                        rightMargin = marginRightPx
                    }
                }
                tagView.layoutParams = layoutParams

                // 添加前先测量视图，以获取宽度
                tagView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                // 计算总宽度（包含右边距）
                val totalViewWidth = tagView.measuredWidth + layoutParams.rightMargin

                // 剩余空间足够时才添加
                if (totalViewWidth <= availableWidth) {
                    // The container is shown again only once at least one tag fits.
                    container.addView(tagView)
                    container.visibility = View.VISIBLE
                    availableWidth -= totalViewWidth
                }
            }
        }
    }

    /**
     * Shows a popup holding the text, with an arrow, placed below the anchor and centred
     * horizontally; touching outside dismisses it.
     */
    fun showBubbleTip(bubbleText: String?, anchorView: View) {
        if (TextUtil.isEmpty(bubbleText)) return
        // The 198dp value is the popup's maximum width.
        val spaceId = R.dimen._198_dp.dimenPx()
        val positionArr = IntArray(2)
        // The anchor's screen x from getLocationOnScreen is passed as the last show argument,
        // along with the 6dp dimen as the second offset.
        anchorView.getLocationOnScreen(positionArr)
        GuidePop.Builder().setContent(
            bubbleText
        ).setOutsideTouchable(true)
            .setMaxWidth(spaceId).setShowArrow(true)
            .setGravity(android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL)
            .setStyle(0)
            .build(anchorView.context).show(
                anchorView,
                0,
                R.dimen.__6_dp.dimenPx(),
                positionArr[0]
            )
    }
}
