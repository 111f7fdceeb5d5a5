/*
 * Renders a low-deal-rate status row for a multitype RecyclerView list from a
 * StateDetectionItem.Info and routes taps to the item's action URL. Each bind fills the texts,
 * records an exposure event, and shows the one-option or two-option layout based on how many
 * options the item has. A tap opens the URL when one is present and records a click event either
 * way.
 */
package seldetra

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LocaleProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil
import model.StateDetectionItem
import databinding.LayoutLowDealRateBinding
import tracking.EventTracker
import me.drakeet.multitype.ItemViewBinder

class LowDealRateStatusViewBinder(
        private val mContext: Context) : ItemViewBinder<StateDetectionItem.Info, LowDealRateStatusViewBinder.BindingViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder = BindingViewHolder(LayoutLowDealRateBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, item: StateDetectionItem.Info) {
        // This runs on every bind, so a recycled or re-bound row reports an exposure each time it
        // is bound.
        EventTracker.trackExpose(0, item.id)
        holder.binding.run {
            tvTitle.text = item.title
            tvSubtitle.text = item.subtitle
            tvStatus.text = TextUtil.formatPrice(item.action?.amount, LocaleProvider.getInstance().currencySymbol)
            // TextUtils.isEmpty treats null as empty, so a missing action hides tvDesc and ivMore
            // just like a blank URL does.
            if (TextUtils.isEmpty(item.action?.url)) {
                tvDesc.visibility = View.GONE
            } else {
                tvDesc.visibility = View.VISIBLE
            }
            // The text is set even while tvDesc is hidden, so it is ready if the URL later becomes
            // non-empty.
            tvDesc.text = item.action?.text
            if (TextUtils.isEmpty(item.action?.url)) {
                ivMore.visibility = View.GONE
            } else {
                ivMore.visibility = View.VISIBLE
            }
            ivIcon.load(item.action?.url)
            // A failure to apply the tint is logged and swallowed, so the rest of the row still
            // binds.
            try {
                ivMore.imageTintList = AppCompatResources.getColorStateList(mContext, R.color.main_color)
            } catch (e: Exception) {
                Logger2.getInstance().warn("LowDealRateStatusViewBinder ivMore imageTintList failed")
                e.printStackTrace()
            }
            // The listener is replaced on every bind, so a recycled view always acts on its
            // current item.
            layoutItem.setOnClickListener { v -> onRowClick(item, this@LowDealRateStatusViewBinder, v) }
            // A null options list gives a null size and falls to the else branch. So do counts of
            // 0 or 3 and more, which hide both option layouts.
            when (item.options?.size) {
                1 -> {
                    layoutOne.visibility = View.VISIBLE
                    layoutTwo.visibility = View.GONE
                    val option = item.options
                    // This branch is reached only when the size matched 1, which means options is
                    // non-null here.
                    tvSingleTitle.text = option!![0].title
                    tvSingleSubtitle.text = option[0].subtitle
                    tvSingleAmount.text = option[0].amount
                    tvSingleDesc.text = option[0].desc
                }

                2 -> {
                    layoutOne.visibility = View.GONE
                    layoutTwo.visibility = View.VISIBLE
                    val option = item.options
                    tvFirstTitle.text = option!![0].title
                    tvFirstSubtitle.text = option[0].subtitle
                    tvFirstAmount.text = option[0].amount
                    tvFirstDesc.text = option[0].desc
                    tvSecondTitle.text = option[1].title
                    tvSecondSubtitle.text = option[1].subtitle
                    tvSecondAmount.text = option[1].amount
                    tvSecondDesc.text = option[1].desc
                }

                else -> {
                    layoutOne.visibility = View.GONE
                    layoutTwo.visibility = View.GONE
                }
            }
        }
    }

    private fun onRowClick(data: StateDetectionItem.Info, binder: LowDealRateStatusViewBinder, v: View) {
        // With no URL the tap opens nothing, but the click below is still tracked, with "" when
        // the action text is null.
        if (!TextUtils.isEmpty(data.action?.url)) {
            data.action?.url?.let { UrlRouter.getInstance().openUrl(binder.mContext, it) }
        }
        EventTracker.trackClick(0, data.id,
                data.action?.text ?: "")
    }

    class BindingViewHolder(val binding: LayoutLowDealRateBinding) : RecyclerView.ViewHolder(binding.root)
}
