/*
 * Keeps process-wide network state in a singleton, updated by platform callbacks and read when an
 * upload payload is built. NetworkChangeCallback records the tunnel interface name and HTTP proxy
 * when link properties change, and clears them when the network is lost. SignalStrengthListener
 * stores the signal level only when it changes. UploadRunnable copies these fields, plus a freshly
 * read network type and carrier, into a Teemo.UploadPayload and hands it to uploader.
 */
package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import nav.utils.AppLog

object NetworkMonitor {

  /**
   * Defaults to a no-op, so any payload sent before it is replaced is dropped.
   */
  private var uploader: (Teemo.UploadPayload) -> Unit = { }
  private var uploadEnabled = false
  var deviceModel: String? = null
  var osVersion: String? = null
  var vpnInterface: String = ""
    private set
  var proxy: String = ""
    private set
  var signalLevel: Int = 0
    private set

  class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
      try {
        AppLog.log("NetworkMonitor", "onAvailable network = " + network)
      } catch (throwable: Throwable) {
        AppLog.error("NetworkMonitor", "onAvailable error", throwable)
      }
    }

    override fun onLinkPropertiesChanged(
      network: Network, linkProperties: LinkProperties) {
      try {
        AppLog.log("NetworkMonitor",
          "onLinkPropertiesChanged linkProperties = " + linkProperties)
        // Only tunnel interfaces are kept as the VPN interface
        vpnInterface = linkProperties.interfaceName?.let {
          // For example, "tun0" is stored as is, while "wlan0" or a null name gives "".
          when (it) {
            "ppp0", "tun0" -> it
            else -> ""
          }
        } ?: ""
        // A proxy with host "host" and port 8080 gives "host:8080". No proxy gives "".
        proxy = linkProperties.httpProxy?.let {
          it.host + ":" + it.port
        } ?: ""
        refresh()
      } catch (throwable: Throwable) {
        AppLog.error("NetworkMonitor",
          "onLinkPropertiesChanged error", throwable)
      }
    }

    /**
     * Only clears state; unlike a link change, it does not call refresh().
     */
    override fun onLost(network: Network) {
      try {
        AppLog.log("NetworkMonitor", "onLost network = " + network)
        vpnInterface = ""
        proxy = ""
        uploadEnabled = false
      } catch (throwable: Throwable) {
        AppLog.error("NetworkMonitor", "onLost error", throwable)
      }
    }
  }

  class SignalStrengthListener : PhoneStateListener() {

    override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
      try {
        // A null reading counts as level 0 and GSM strength 99.
        val signalLevel = if (signalStrength != null) {
          signalStrength.level
        } else {
          0
        }
        val gsmStrength = signalStrength?.gsmSignalStrength ?: 99
        // Logs only on a change, so repeated equal readings stay quiet.
        if (signalLevel != NetworkMonitor.signalLevel) {
          NetworkMonitor.signalLevel = signalLevel
          AppLog.info("NetworkMonitor",
            "Signal Level: " + signalLevel + ", " + "GSM Strength: " + gsmStrength)
        }
      } catch (throwable: Throwable) {
        AppLog.error("NetworkMonitor",
          "onSignalStrengthsChanged error", throwable)
      }
    }
  }

  /**
   * Implements () -> Unit, so it can be passed wherever a plain function is expected.
   */
  class UploadRunnable internal constructor(private val context: Context) : () -> Unit {
    override fun invoke() {
      try {
        val networkType = getNetworkType(context)
        val carrier = getCarrier(context)
        val payload =
          Teemo.UploadPayload().apply {
            deviceModel = NetworkMonitor.deviceModel
            this.networkType = networkType
            osVersion = NetworkMonitor.osVersion
            this.carrier = carrier
            vpnInterface = NetworkMonitor.vpnInterface
            proxy = NetworkMonitor.proxy
            signalLevel = NetworkMonitor.signalLevel
          }


        // These run after the payload already holds the values read above.
        updateNetworkType(networkType)
        updateCarrier(carrier)

        AppLog.info("NetworkMonitor",
          "callback " + payload)
        uploader.invoke(payload)
      } catch (throwable: Throwable) {
        AppLog.error("NetworkMonitor", "upload error", throwable)
      }
    }
  }
}
