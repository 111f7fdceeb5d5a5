/*
 * Shows a list of RealItems.IsDirect entries as single-choice rows, with the selection kept in
 * each item's selected flag. onBindViewHolder gives the row whose flag is 1 a rounded two-color
 * gradient from ThemeProvider and white text. Other rows get a drawable resource and dark or grey
 * text. Tapping an unselected row saves its title to DestSelectionStore, clears the flag on every
 * item in the shared list, marks the tapped item and rebinds all rows.
 */
package app.modesettings.dest

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ThemeProvider
import com.didi.sdk.business.core.modesettings.DestSelectionStore
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.RealItems

class DestLevelAdapter(private val context: Context, private val list:ArrayList<RealItems.IsDirect>): RecyclerView.Adapter<DestLevelAdapter.LevelViewHolder>() {
    override fun getItemCount(): Int = list.size

    companion object{
        private const val DP_RADIUS = 10f
    }
     /**
      * Uses the system display metrics rather than the adapter's context, so with a density of 3,
      * 10 dp becomes 30 px.
      */
     fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LevelViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.hh_modesettings_dest_level_item_layout,
            parent, false)
        return LevelViewHolder(view)
    }
    class LevelViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val levelTitleTV:TextView = itemView.findViewById(R.id.dest_level_title)
        val levelDescTV:TextView = itemView.findViewById(R.id.dest_level_desc)
    }

    override fun onBindViewHolder(
        holder: LevelViewHolder,
        position: Int
    ) {
        val isDirect = list[position]
        holder.levelTitleTV.text = isDirect.title
        holder.levelDescTV.text = isDirect.desc
        // Only a value of exactly 1 counts as selected; any other value gets the unselected style.
        if (isDirect.selected == 1) {
            // A new GradientDrawable is built on each bind, so rows never share one drawable. With
            // the default RIGHT_LEFT orientation, startColor appears at the right edge.
            holder.itemView.background = buildGradientBackground(GradientDrawable(),arrayOf(ThemeProvider.instance.startColor, ThemeProvider.instance.endColor).toList(),
                topLeftRadius = dpToPx(DP_RADIUS),topRightRadius = dpToPx(DP_RADIUS),
                bottomLeftRadius = dpToPx(DP_RADIUS),bottomRightRadius = dpToPx(
                    DP_RADIUS))
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            // Both branches set the background and both text colors, because a recycled view may
            // still carry the other state's styling.
            holder.itemView.setBackgroundResource(R.drawable.hh_modesettings_on_way_level_low_bg)
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.color_969699))
        }
        // 点击事件
        holder.itemView.setOnClickListener {
            // The item is captured when the row is bound, so the click acts on that item and not
            // on a position looked up later.
            handleItemClick(isDirect, this, it)
        }
    }
    // 解析颜色，解析失败时返回默认色
    private fun parseColorOrDefault(color: String?, @ColorInt defaultColor: Int = 0): Int {
        return color?.let {
            // A null color skips parsing, and a malformed string makes Color.parseColor throw,
            // which runCatching turns into the default.
            runCatching { Color.parseColor(it) }.getOrDefault(defaultColor)
        } ?: defaultColor
    }
    // 构建渐变背景（支持单色/渐变二选一 + 圆角）
    private fun buildGradientBackground(
        colorDrawable: GradientDrawable, colors: List<String?>?,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.RIGHT_LEFT,
        topLeftRadius: Float = 0f, topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f, bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        // 至少两个颜色时用渐变，否则取第一个颜色作单色
        if (colors != null && colors.size >= 2) {
            // Each entry is parsed separately, so one bad color becomes transparent while the
            // others are kept.
            colorDrawable.colors = colors.map { parseColorOrDefault(it, Color.TRANSPARENT) }.toIntArray()
        } else {
            // A null or empty list falls through to here and gives a solid transparent fill.
            val color = parseColorOrDefault(colors?.getOrNull(0), Color.TRANSPARENT)
            colorDrawable.setColor(color)
        }
        // cornerRadii takes eight values: an x and y radius for each corner, clockwise from
        // top-left.
        colorDrawable.orientation = orientation
        // 圆角
        colorDrawable.cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        )
        return colorDrawable
    }
    // 处理点击事件
    private fun handleItemClick(isDirect: RealItems.IsDirect, adapter: DestLevelAdapter, view: View) {
        // A tap on an already-selected row changes nothing.
        if (isDirect.selected == 0) {
            DestSelectionStore.saveSelectedTitle(isDirect.title)
            // Clearing every flag before setting the tapped one leaves exactly one selected item.
            adapter.list.forEach { it.selected = 0 }
            isDirect.selected = 1
            // Rebinds every row, because both the old and the new selected rows change style.
            adapter.notifyDataSetChanged()
        }
    }
}
