package config

import com.didichuxing.apollo.sdk.Apollo

/** Remote switches and their parameters, read from the app's remote config (Apollo). */
object AppConfig {
    fun isSwitchOn(name: String): Boolean = Apollo.getToggle(name).allow()

    fun <T> getParam(name: String, key: String, defaultValue: T): T {
        val toggle = Apollo.getToggle(name)
        if (!toggle.allow()) return defaultValue
        return toggle.experiment?.getParam(key, defaultValue) ?: defaultValue
    }
}
