package speech.resconfig

/** The defaults of the speech resource config's parameters, used when the remote config has none. */
enum class ResConfigDefaults(private val value: Any) {
    /** No resource is downloaded unless the remote config lists it. */
    RES_LIST("[]");

    @Suppress("UNCHECKED_CAST")
    fun <T> defaultValue(): T = value as T
}
