/*
 * Binds state-detection item details into RecyclerView rows through the multitype ItemViewBinder.
 * onCreateViewHolder inflates the view-binding layout, and onBindViewHolder fills the title and
 * subtitle and shows or hides the action button. Each bind logs a view event, and each button tap
 * opens the action URL and logs a click.
 */
package app.ralbera.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.statedetection.R
import databinding.DetectionItemBinding
import me.drakeet.multitype.ItemViewBinder
import model.StateDetectionItem
import tracking.EventTracker

/**
 * mContext is passed to the router when the action URL opens.
 */
class DetectionItemBinder2(private val mContext: Context) :
    ItemViewBinder<StateDetectionItem.ItemDetail, DetectionItemBinder2.ItemViewHolder>() {
    class ItemViewHolder(val binding: DetectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(DetectionItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: StateDetectionItem.ItemDetail) {
        // Runs on every bind, so a row that scrolls back into view is logged again.
        EventTracker.trackView(1, item.id)

        val binding = holder.binding
        binding.titleView.text = item.title
        binding.subtitleView.text = item.subtitle
        // A null action or null text counts as empty here, so the button is hidden.
        if (!TextUtils.isEmpty(item.action?.text)) {
            val actionButton = binding.actionButton
            actionButton.visibility = View.VISIBLE
            actionButton.setTextColor(actionButton.resources.getColor(R.color.white))
            actionButton.text = item.action?.text
            actionButton.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            actionButton.setOnClickListener {
                // A null url skips navigation, but the click is still logged.
                item.action?.url?.let {
                    UrlRouter.getInstance().openUrl(mContext, it)
                }

                EventTracker.trackClick(
                    1,
                    item.id,
                    item.action?.text ?: ""
                )
            }
        } else {
            val actionButton = binding.actionButton
            // Hiding it here matters because a recycled holder may still show the button from an
            // earlier item.
            actionButton.visibility = View.GONE
        }
    }
}
