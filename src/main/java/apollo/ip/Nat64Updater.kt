/*
 * Probes the current link for IPv6-only status, mapped addresses and a NAT64 prefix, recording
 * each outcome in a fresh DefaultConfig, and then passes that config's result to
 * IpAddressMapper.updateLocalList. MapConfig2.probeCondition decides which probes run. Any
 * exception is stored as the config's error message rather than escaping, so a result is published
 * on every normal return.
 */
package apollo.ip

import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil

object Nat64Updater {

    fun update(linkProperties: LinkProperties?) {
        val defaultConfig = DefaultConfig()
        // Leaving this block early skips the remaining probes, but the result is still published below
        run checks@{
            try {
                val probeCondition = MapConfig2.probeCondition
                if (probeCondition.shouldCheckIpv6Only()) {
                    defaultConfig.setIpv6Only(Ipv6OnlyChecker.isIpv6Only(linkProperties))
                    if (!defaultConfig.checkIpv6Only()) {
                        return@checks
                    }
                }
                if (probeCondition.shouldMapAddress()) {
                    defaultConfig.setMappedAddresses(AddressCollector.collect(linkProperties))
                    if (!defaultConfig.checkMappedAddresses()) {
                        return@checks
                    }
                }
                val nat64PrefixUtil = Nat64PrefixUtil()
                defaultConfig.setNat64(nat64PrefixUtil.detectNat64(linkProperties))
                // Detection has already run by this point, so its address and error are still
                // recorded below even when enabling is not allowed; only the flag is forced off.
                if (!probeCondition.shouldSetNat64Enabled()) {
                    defaultConfig.setNat64(false)
                }
                defaultConfig.setNat64Address(nat64PrefixUtil.getNat64Address())
                defaultConfig.setError(nat64PrefixUtil.getError())
            } catch (e: Throwable) {
                try {
                    defaultConfig.setError(e.message ?: "")
                } catch (e2: Throwable) {
                    // If even storing the error fails, the result is published here before
                    // rethrowing, because the publish at the end of the method would then be
                    // skipped.
                    IpAddressMapper.updateLocalList(defaultConfig.getResult())
                    throw e2
                }
            }
        }
        IpAddressMapper.updateLocalList(defaultConfig.getResult())
    }
}
