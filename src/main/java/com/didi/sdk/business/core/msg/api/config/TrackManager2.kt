/*
 * Forwards tracking events to a settable delegate; until trackDelegate is assigned, trackEvent
 * calls are silently dropped.
 */
package com.didi.sdk.business.core.msg.api.config

object TrackManager2 {

    var trackDelegate: TrackDelegate? = null

    fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        trackDelegate?.track(name, params)
    }

    interface TrackDelegate {
        fun track(name: String, params: MutableMap<String, Any?>?)
    }
}
