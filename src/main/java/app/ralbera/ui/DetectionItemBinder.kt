/*
 * Binds each ItemDetail of a multitype RecyclerView list to an inflated DetectionItemBinding row,
 * showing its title, locale-formatted value and an optional action button that opens a URL, and
 * reports show and click events with the item's position.
 */
package app.ralbera.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.LocaleProvider
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil

import model.StateDetectionItem.ItemDetail

import databinding.DetectionItemBinding

import tracking.EventTracker

import me.drakeet.multitype.ItemViewBinder

internal class DetectionItemBinder(
        private val mContext: Context
) : ItemViewBinder<ItemDetail, DetectionItemBinder.DetectionViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup)
            : DetectionViewHolder {
        // Passing false leaves attaching the row to the parent to RecyclerView itself.
        return DetectionViewHolder(DetectionItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: DetectionViewHolder, item: ItemDetail) {
        // Runs on every bind, so the show event repeats whenever a recycled row is bound to this
        // item again.
        EventTracker.trackShow(1, item.position)
        holder.binding.run {
            titleView.text = item.title
            // The locale is read at bind time, so rows bound after a locale change format with the
            // new one.
            valueView.text = TextUtil.formatAmount(item.value, LocaleProvider.getInstance().locale)
            // A null action, null text or empty text all hide the button; both branches set
            // visibility so a recycled row never keeps a button from an earlier item.
            if (!TextUtils.isEmpty(item.action?.text)) {
                actionButton.visibility = View.VISIBLE
                actionButton.setTextColor(actionButton.resources.getColor(R.color.color_333333))
                actionButton.text = item.action?.text
                actionButton.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
                // Opens the action's link if it has one, then reports the click.
                actionButton.setOnClickListener {
                    // Without a URL the click opens nothing but is still reported below.
                    if (!TextUtils.isEmpty(item.action?.url)) {
                        item.action?.url?.let {
                            UrlRouter.getInstance()
                                    .openUrl(mContext, it)
                        }
                    }
                    EventTracker.trackClick(1, item.position,
                            item.action?.text ?: "")
                }
            } else {
                actionButton.visibility = View.GONE
            }
        }
    }

    internal class DetectionViewHolder(
            val binding: DetectionItemBinding):
            RecyclerView.ViewHolder(binding.root)
}
