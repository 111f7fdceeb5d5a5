package widget

import android.content.Context
import android.view.WindowManager

/** Makes the plain loading dialog; without dimEnable what is behind it stays undimmed. */
class DefaultDialogFactory : WidgetFactory {
    override fun createWidget(context: Context, dimEnable: Boolean): DialogController =
        DialogController(context).apply {
            if (!dimEnable) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
}
