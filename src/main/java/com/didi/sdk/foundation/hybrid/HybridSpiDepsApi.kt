package com.didi.sdk.foundation.hybrid

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IExperiment
import com.didichuxing.apollo.sdk.IToggle
import fusion.FusionLog

/** What the web pages take from the app: remote config holders, their change events, and the log. */
object HybridSpiDepsApi {

    interface OnConfigChangedListener {
        fun onChanged()
    }

    /** A remote-config toggle as the web helpers read it: valid when on, with its params. */
    class ConfigHolder(private val toggle: IToggle) {
        val isValid: Boolean
            get() = toggle.allow()

        fun experiment(): IExperiment? = toggle.experiment
    }

    /** Tells [listener] each time remote config changes (not at once). */
    @JvmStatic
    fun register(key: String, listener: OnConfigChangedListener) {
        Apollo.addToggleStateListener { listener.onChanged() }
    }

    @JvmStatic
    fun getHolder(name: String): ConfigHolder? = Apollo.getToggle(name)?.let { ConfigHolder(it) }

    @JvmStatic
    fun log(message: String) {
        FusionLog.log(message)
    }

    /** Pages' links are always verified here before a bridge call acts. */
    @JvmStatic
    fun isLinkVerifyDisabled(): Boolean = false
}
