/*
 * Binds one privilege entry into a row of a multitype RecyclerView list. The row shows a title, an
 * icon, a subtitle, a flow of tag chips and a vertical stack of text tags. Tapping the row first
 * reports the item to the caller's callback and then, if the item has a jump link, opens it
 * through UrlRouter.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.Data.PrivilegeItem
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.tools.utils.TextUtil
import fu.TagItem
import me.drakeet.multitype.ItemViewBinder
import yh.PrivilegeBoomSpecialChildBinding
import yh.PrivilegeBoomTagBinding

class PrivilegeBoomSpecialChildViewHolder(
    private val clickCallback: (item: PrivilegeItem) -> Unit
) : ItemViewBinder<PrivilegeItem, PrivilegeBoomSpecialChildViewHolder.BindingViewHolder>() {

    class BindingViewHolder(val binding: PrivilegeBoomSpecialChildBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder = BindingViewHolder(PrivilegeBoomSpecialChildBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, item: PrivilegeItem) {
        holder.binding.tvOrderCategoryTitle.text = item.title
        holder.binding.nivOrderCategoryIcon.setImageUrl(item.iconUrl)
        holder.binding.tvOrderCategoryDesc.text = item.subtitle
        /**
         * The tag list reaches the flow layout only if it is a MutableList; otherwise setTags
         * receives null.
         */
        holder.binding.tagFlowLayout.setTags(item.tagList as? MutableList<TagItem>)

        /**
         * Holders are recycled, so old tag rows must be cleared or they would pile up under the
         * new item's tags.
         */
        holder.binding.llTagContainer.removeAllViews()
        val count = item.tagTexts?.size ?: 0
        item.tagTexts?.forEachIndexed { index, s ->
            val textBinding = PrivilegeBoomTagBinding.inflate(LayoutInflater.from(holder.itemView.context))
            textBinding.tvTag.text = s
            // every row except the last gets a bottom gap
            if (index < count - 1) {
                // Width fills the parent and height wraps the text; with three tags, indices 0 and
                // 1 get the 8 dp gap and index 2 does not.
                val layoutPramas = LinearLayout.LayoutParams(-1, -2)
                layoutPramas.bottomMargin = R.dimen._8_dp.dimenPx
                textBinding.root.layoutParams = layoutPramas
            }
            holder.binding.llTagContainer.addView(textBinding.root)
        }


        /**
         * The callback always runs, even when there is no link to open.
         */
        holder.binding.root.setOnClickListener {
            clickCallback(item)

            if (!TextUtil.isEmpty(item.jumpUrl))
                UrlRouter.getInstance().openUrl(holder.itemView.context, item.jumpUrl.orEmpty())
        }

    }

    companion object

}
