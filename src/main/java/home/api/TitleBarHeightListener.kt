/*
 * Callback contract that receives a new title bar height as an integer.
 */
package home.api

interface TitleBarHeightListener {
    fun onTitleBarHeightChanged(height: Int)
}
