/*
 * Renders state detection item details as list rows in a multitype adapter, logging a view on each
 * bind and wiring an action button that opens a page and logs a click.
 */
package ralbera.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.ToolsUtils
import model.StateDetectionItem
import databinding.DetectionItemBinding
import tracking.EventTracker
import me.drakeet.multitype.ItemViewBinder

class RalbeRaItemBinder : ItemViewBinder<StateDetectionItem.ItemDetail, RalbeRaItemBinder.ItemViewHolder>() {

    class ItemViewHolder(val binding: DetectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        /**
         * Passes false for attaching, because the RecyclerView attaches the row itself.
         */
        val binding = DetectionItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: StateDetectionItem.ItemDetail) {
        // Runs on every bind, so a row that scrolls back into view logs its view event again.
        EventTracker.trackView(1, item.itemId)
        val binding = holder.binding

        binding.titleView.text = item.title
        binding.subtitleView.text = item.subtitle

        binding.actionView.apply {
            // Visibility and styling are set on each bind because recycled holders keep their
            // earlier state.
            visibility = View.VISIBLE
            setTextColor(resources.getColor(R.color.white))
            // A null action leaves the button visible but with empty text.
            text = item.action?.text
            setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            setOnClickListener {
                ToolsUtils.openPage(AppProvider.getInstance().getAppContext(), null)
                // Falls back to an empty string when the action or its text is null.
                EventTracker.trackClick(1, item.itemId, item.action?.text ?: "")
            }
        }
    }
}
