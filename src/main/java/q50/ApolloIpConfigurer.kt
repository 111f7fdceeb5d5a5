/*
 * Sets global flags and a timeout on MapConfig2, then installs and configures a new DefaultConfig
 * in IpAddressMapper.
 */
package q50

import apollo.ip.DefaultConfig
import apollo.ip.IpAddressMapper
import apollo.ip.MapConfig2

object ApolloIpConfigurer {
    fun configure() {
        MapConfig2.apply {
            isEnableLog = true
            isEnableCache = true
            isEnableRetry = true
            setTimeout(10000L)
            isEnableAsync = true
        }


        // This must run first, because each later getApolloConfig call modifies the instance
        // installed here, and load() comes last so that it sees every setting.
        IpAddressMapper.setApolloConfig(DefaultConfig())
        IpAddressMapper.getApolloConfig().setEnableHttps(true)
        IpAddressMapper.getApolloConfig().setEnableDns(true)
        IpAddressMapper.getApolloConfig().setEnableAsync(true)
        IpAddressMapper.getApolloConfig().setEnableFallback(true)
        IpAddressMapper.getApolloConfig().host = "64:99fb::"
        IpAddressMapper.getApolloConfig().priority = 1
        IpAddressMapper.getApolloConfig().load()
    }
}
