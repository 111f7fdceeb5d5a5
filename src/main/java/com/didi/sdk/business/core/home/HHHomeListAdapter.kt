package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItem
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeHorseRaceLampViewHolder
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomSpecialChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeItemBinder
import com.didi.sdk.business.core.home.util.HomeTrackingEvents
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The home card list: each entry's type picks its holder (11 the marketing banner, 12 the
 * order-boom privileges). New data for the same cards reaches the holders as a "dt" payload.
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.ItemHolder>() {

    abstract class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindData(itemData: HomeItem.Entry, position: Int)

        open fun bindPayloads(payloads: MutableMap<String, Any?>, position: Int) {
        }
    }

    private val items = mutableListOf<HomeItem.Entry>()

    fun setItems(list: List<HomeItem.Entry>) {
        val sameCards = list.map { it.type } == items.map { it.type }
        items.clear()
        items.addAll(list)
        if (sameCards) {
            items.forEachIndexed { i, entry -> notifyItemChanged(i, mutableMapOf<String, Any?>("dt" to entry.data)) }
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = when (viewType) {
        TYPE_BANNER -> HomeHorseRaceLampViewHolder.create(LayoutInflater.from(parent.context), parent)
        else -> PrivilegeHolder(RecyclerView(parent.context))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bindData(items[position], position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemHolder, position: Int, payloads: MutableList<Any>) {
        val payload = payloads.lastOrNull() as? MutableMap<String, Any?>
        if (payload != null) holder.bindPayloads(payload, position) else onBindViewHolder(holder, position)
    }

    /** The order-boom card: the privileges' value rows, then the special privileges. */
    private class PrivilegeHolder(private val list: RecyclerView) : ItemHolder(list) {
        private val adapter = MultiTypeAdapter()

        init {
            list.layoutParams = RecyclerView.LayoutParams(-1, -2)
            list.layoutManager = LinearLayoutManager(list.context)
            adapter.register(PrivilegeListResponse.Group.Item::class.java,
                PrivilegeItemBinder { HomeTrackingEvents.trackDataItemClick(it.title.orEmpty()) })
            adapter.register(PrivilegeListResponse.Data.PrivilegeItem::class.java,
                PrivilegeBoomSpecialChildViewHolder { HomeTrackingEvents.trackDataItemClick(it.title.orEmpty()) })
            list.adapter = adapter
        }

        override fun bindData(itemData: HomeItem.Entry, position: Int) {
            val data = itemData.data as PrivilegeListResponse.Data
            adapter.items = data.groups.orEmpty().flatMap { it.items.orEmpty() } + data.items.orEmpty()
            adapter.notifyDataSetChanged()
        }

        override fun bindPayloads(payloads: MutableMap<String, Any?>, position: Int) {
            payloads["dt"]?.let { bindData(HomeItem.Entry(TYPE_PRIVILEGE, it), position) }
        }
    }

    companion object {
        const val TYPE_BANNER = 11
        const val TYPE_PRIVILEGE = 12
    }
}
