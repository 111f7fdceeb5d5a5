package fc

import com.didichuxing.apollo.sdk.Apollo

/** Hybrid settings from remote config: the param [key] of toggle [name], or [default] when off. */
object FusionConfig {
    @JvmStatic
    fun getString(name: String, key: String, default: String): String {
        val toggle = Apollo.getToggle(name)?.takeIf { it.allow() } ?: return default
        return toggle.experiment?.getParam(key, default) ?: default
    }
}
