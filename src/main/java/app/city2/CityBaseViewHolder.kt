package app.city2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the city picker's list, bound to one item of the list.
 */
abstract class CityBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(itemData: CityItemData?, position: Int)
}
