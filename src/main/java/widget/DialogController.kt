package widget

import android.app.Dialog
import android.content.Context

/**
 * A dialog made by a [WidgetFactory]; the factory decides its look and whether it dims what is
 * behind it.
 */
open class DialogController(context: Context) : Dialog(context)
