/*
 * Single-method contract for running an optional component with an optional callback.
 */
package callback2

import app.ui.constants.Component

interface ComponentExecutor {
    fun execute(component: Component? = null, callback: Component.ComponentCallback? = null)
}
