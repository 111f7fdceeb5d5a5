package apollo.ip

import com.didichuxing.apollo.sdk.Apollo

/**
 * The remote toggle that turns NAT64 address mapping on: its name comes from IpAddressMapper.init,
 * its params ("check_ipv6_only", "map_address", "nat64", 1 = on) say which probes run.
 */
object MapConfig2 {
    @Volatile
    var apolloName: String = ""
        private set

    fun setApolloName(name: String) {
        apolloName = name
    }

    var isEnableLog = false
    var isEnableCache = false
    var isEnableRetry = false
    var isEnableAsync = false

    /** How long a mapping request may take, in ms. */
    var timeoutMs = 0L
        private set

    fun setTimeout(ms: Long) {
        timeoutMs = ms
    }

    fun isReady(): Boolean = apolloName.isNotEmpty() && Apollo.getToggle(apolloName).allow()

    val probeCondition: ProbeCondition
        get() = ProbeCondition(Apollo.getToggle(apolloName).experiment)

    class ProbeCondition(private val experiment: com.didichuxing.apollo.sdk.IExperiment?) {
        private fun on(name: String) = (experiment?.getParam(name, 1) ?: 1) == 1
        fun shouldCheckIpv6Only() = on("check_ipv6_only")
        fun shouldMapAddress() = on("map_address")
        fun shouldSetNat64Enabled() = on("nat64")
    }
}
