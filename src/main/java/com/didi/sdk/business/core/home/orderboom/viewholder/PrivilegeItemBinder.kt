/*
 * Binds each privilege item to its inflated row layout in a multi-type list, showing the title
 * plain and the value and subtitle through the same TextUtil.highlight styling. Tapping a row
 * first reports the item to the caller's callback, then opens its jumpUrl through UrlRouter if one
 * is present.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.getColorValue
import com.didi.sdk.tools.utils.TextUtil
import me.drakeet.multitype.ItemViewBinder
import yh.ItemPrivilegeBinding

class PrivilegeItemBinder(private val clickCallback: Function1<PrivilegeListResponse.Group.Item, Unit>) : ItemViewBinder<PrivilegeListResponse.Group.Item, PrivilegeItemBinder.ItemViewHolder>() {

    companion object {
        /**
         * Resolved once, when the companion object initializes, and shared by every bind.
         */
        private val HIGHLIGHT_COLOR = getColorValue(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemPrivilegeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: PrivilegeListResponse.Group.Item) {

        holder.binding.apply {
            title.text = item.title
            value.text = TextUtil.highlight(item.value, 24, HIGHLIGHT_COLOR, true)
            subtitle.text = TextUtil.highlight(item.subtitle, 24, HIGHLIGHT_COLOR, true)

            // The callback always fires, even when there is no link. Navigation follows only when
            // jumpUrl is non-empty, so the empty-string fallback just satisfies nullability.
            root.setOnClickListener {
                clickCallback.invoke(item)
                if (!TextUtil.isEmpty(item.jumpUrl)) {
                    UrlRouter.getInstance().openUrl(holder.itemView.context, item.jumpUrl ?: "")
                }
            }

        }
    }

    /**
     * Holds the binding so onBindViewHolder reaches the row's views directly.
     */
    class ItemViewHolder(val binding: ItemPrivilegeBinding) : RecyclerView.ViewHolder(binding.root)
}
