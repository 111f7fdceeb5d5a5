package fu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A row of tags, one text each in its colours. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setTags(tags: MutableList<TagItem>?) {
        removeAllViews()
        tags.orEmpty().forEach { tag ->
            val view = TextView(context)
            view.text = tag.text
            runCatching { view.setTextColor(Color.parseColor(tag.textColor)) }
            runCatching { view.setBackgroundColor(Color.parseColor(tag.bgColor)) }
            view.setPadding(8, 0, 8, 0)
            addView(view)
        }
    }
}
