/*
 * Binds RalbeRaItem.Item rows in a multitype RecyclerView list, showing title, locale-formatted
 * time and info text, and records an exposure on every bind. A tap on the detail text that is not
 * a rapid repeat registers a one-shot ActivityStack listener. When the app next comes to the
 * foreground, that listener removes itself, shows a toast and passes the tapped row's position to
 * callback.
 */
package seldetra

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LocaleProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.TextUtil
import dl.RalbeRaItem
import el.ItemRalbeRaBinding
import fl.EventTracker
import me.drakeet.multitype.ItemViewBinder
import ug.ActivityCallbacks
import ug.ActivityStack

/**
 * callback gets the position read at tap time, not at foreground time.
 */
class RalbeRaBinder(
    val callback: ((Int) -> Unit)
) : ItemViewBinder<RalbeRaItem.Item, RalbeRaBinder.ItemViewHolder>() {

    class ItemViewHolder(val binding: ItemRalbeRaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        item: RalbeRaItem.Item,
        payloads: MutableList<Any>
    ) {
        /**
         * Delegates to the library default, which falls through to the two-argument bind below.
         */
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: RalbeRaItem.Item) {
        // Runs on each bind, so a row rebound after scrolling is counted again.
        EventTracker.trackExposure(0, item.stateId)
        with(holder.binding) {
            title.text = item.title

            time.text = TextUtil.formatTime(item.time, LocaleProvider.getInstance().locale)

            // A null info leaves detail empty, and the click event then sends "".
            val text = item.info?.text
            detail.text = text

            detail.setOnClickListener {
                // Rapid repeat taps are dropped, so they do not each register another listener.
                if (!FastClickUtil.isFastClick()) {
                    // Position is read when the tap happens, since this holder may have been
                    // rebound to another row.
                    detectState(holder.adapterPosition)
                    EventTracker.trackClick(0, item.stateId, item.info?.text ?: "")
                }
            }
        }
    }

    /**
     * Once the app comes to the foreground, shows a success toast and passes the position to the callback.
     *
     * @param pos adapter position of the clicked item
     */
    private fun detectState(pos: Int) {
        ActivityStack.getInstance().registerCallback(object : ActivityCallbacks.Callback {
            override fun onForeground(activity: Activity?) {
                // Removing itself first makes the listener fire only once per tap.
                ActivityStack.getInstance().unregisterCallback(this)
                ToastUtil.show(R.string.hh_state_detection_new_state_detect_message_notify_success)

                callback.invoke(pos)
            }

            override fun onBackground(activity: Activity?) {
            }
        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ItemRalbeRaBinding.inflate(inflater, parent, false)

        return ItemViewHolder(binding)
    }
}
