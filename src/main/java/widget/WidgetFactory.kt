/*
 * Declares a factory that builds a DialogController for a Context, given a dimEnable flag.
 */
package widget

import android.content.Context

interface WidgetFactory {

    fun createWidget(context: Context, dimEnable: Boolean): DialogController

}
