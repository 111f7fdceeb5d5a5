package apollo.ip

import nav.utils.AppLog

/**
 * One NAT64 probe's findings (IPv6-only, the link's addresses, the NAT64 prefix, the error) and,
 * through [getResult], the mapping config that IpAddressMapper applies.
 */
class DefaultConfig {
    var namespace: String = ""
    var lastResult: String = ""
    var isEnabled: Boolean = false
    var prefix: String = ""
    private var ipv6Only = false
    private var mappedAddresses: List<String> = emptyList()
    private var nat64 = false
    private var nat64Address = ""
    private var error = ""
    private var https = false
    private var dns = false
    private var async = false
    private var fallback = false

    /** A fixed NAT64 prefix that load() puts in force, with its priority over probed ones. */
    var host: String = ""
    var priority: Int = 0

    fun setEnableHttps(value: Boolean) { https = value }
    fun setEnableDns(value: Boolean) { dns = value }
    fun setEnableAsync(value: Boolean) { async = value }
    fun setEnableFallback(value: Boolean) { fallback = value }

    /** Puts the set host in force as the mapping prefix; an empty host turns mapping off. */
    fun load() {
        prefix = host
        isEnabled = host.isNotEmpty()
        lastResult = "host=$host,priority=$priority,https=$https,dns=$dns,async=$async,fallback=$fallback"
    }

    fun setIpv6Only(value: Boolean) { ipv6Only = value }
    fun checkIpv6Only(): Boolean = ipv6Only
    fun setMappedAddresses(value: List<String>) { mappedAddresses = value }
    fun checkMappedAddresses(): Boolean = mappedAddresses.isNotEmpty()
    fun setNat64(value: Boolean) { nat64 = value }
    fun setNat64Address(value: String) { nat64Address = value }
    fun setError(value: String) { error = value }

    fun getResult(): DefaultConfig = DefaultConfig().also {
        it.namespace = MapConfig2.apolloName
        it.isEnabled = nat64 && nat64Address.isNotEmpty()
        it.prefix = if (it.isEnabled) nat64Address else ""
        it.lastResult = "ipv6Only=$ipv6Only,addresses=$mappedAddresses,nat64=$nat64,prefix=$nat64Address,error=$error"
    }

    fun log(message: String) {
        AppLog.log("IpAddressMapper", message)
    }

    companion object {
        fun createDefault(): DefaultConfig = DefaultConfig()
    }
}
