package widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A dialog made by a [WidgetFactory]; the factory decides its look and whether it dims what is
 * behind it. It shows a spinner and a message.
 */
open class DialogController(context: Context) : Dialog(context) {

    private val message = TextView(context)

    init {
        val content = LinearLayout(context)
        content.gravity = Gravity.CENTER_VERTICAL
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        content.setPadding(pad, pad, pad, pad)
        content.addView(ProgressBar(context))
        message.setPadding(pad, 0, 0, 0)
        content.addView(message)
        setContentView(content)
    }

    fun setMessage(msg: String?) {
        message.text = msg
    }

    fun isDisplayed(): Boolean = isShowing

    companion object {
        @JvmStatic
        fun create(context: Context, msg: String?, cancelable: Boolean, dimEnable: Boolean, factory: WidgetFactory): DialogController =
            factory.createWidget(context, dimEnable).apply {
                setCancelable(cancelable)
                setMessage(msg)
            }
    }
}
