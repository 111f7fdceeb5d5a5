/*
 * Labels the caller's map with the local IP stack type and reports it as a "socket_conn_callback"
 * event, all inside a background IO coroutine.
 */
package com.didi.sdk.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun upConnectFail(map: MutableMap<String?, Any?>) {
    GlobalScope.launch(Dispatchers.IO) {
        var ip_stack:String
        // 0 = none, 1 = IPv4, 2 = IPv6, 3 = dual stack
        when (PushClient.getClient().localIPStackDetect()){
            3 -> {
                ip_stack = "Dual"
            }
            2 -> {
                ip_stack = "IPv6"
            }
            0 -> {
                ip_stack = "None"
            }
            else -> {
                ip_stack = "IPv4"
            }
        }
        // Writes into the caller's own map after this function has returned.
        map["ip_stack"] = ip_stack
        EventTracker.getInstance().trackEvent("socket_conn_callback",map)
    }
}
