/*
 * Declares a single-method contract for reporting a keyed info map.
 */
package app.callback

interface ReportCallback {
    fun report(key: String, info: Map<String, Any>)
}
