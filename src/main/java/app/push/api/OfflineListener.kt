/*
 * Declares one callback method that receives a boolean offline state.
 */
package app.push.api

import app.annotation.RuntimeTypeMarker

@RuntimeTypeMarker
interface OfflineListener {
    fun setOffline(isOffline: Boolean)
}
