package app.hotmap.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A hot-map list row that shows items of type [T]. */
abstract class ItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
