/*
 * Callback that receives the new count whenever it changes.
 */
package map.api

interface CountCallback {
    fun onCountChanged(count: Int)
}
