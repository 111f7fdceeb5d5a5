package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/** The weak-network monitor's state: what the last network report carried. */
object Teemo {
    @Volatile
    var networkType: String = ""
        internal set

    @Volatile
    var carrier: String = ""
        internal set

    /** One network report. */
    class UploadPayload {
        var deviceModel: String? = null
        var networkType: String = ""
        var osVersion: String? = null
        var carrier: String = ""
        var vpnInterface: String = ""
        var proxy: String = ""
        var signalLevel: Int = 0

        override fun toString(): String =
            "UploadPayload(deviceModel=$deviceModel, networkType=$networkType, osVersion=$osVersion, " +
                "carrier=$carrier, vpnInterface=$vpnInterface, proxy=$proxy, signalLevel=$signalLevel)"
    }
}

/** The kind of weak network that the observer is tracking. */
enum class Type { UNKNOWN, HTTP, TRANS }

/** What the weak-network observer has seen since its last reset. */
class Observer {
    var type: Type = Type.UNKNOWN
    var level: Int = -1
    var startTime: Long = 0L
    var count: Int = 0
    val pages: MutableList<String> = mutableListOf()

    companion object {
        @JvmStatic
        val instance = Observer()
    }
}

/** "WIFI", "CELLULAR", "ETHERNET", "VPN" or "NONE" for the active network. */
fun getNetworkType(context: Context): String {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NONE"
    val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
    return when {
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
        else -> "NONE"
    }
}

fun getCarrier(context: Context): String =
    (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

fun updateNetworkType(networkType: String) {
    Teemo.networkType = networkType
}

fun updateCarrier(carrier: String) {
    Teemo.carrier = carrier
}

/** The link changed: what the observer saw on the old one no longer holds. */
fun refresh() {
    ObserverReset()
}
