package indicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The thin bar over a web page that shows how far it has loaded. */
class WebIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 100
    }

    fun reset() {
        progress = 0
    }
}
