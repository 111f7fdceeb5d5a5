/*
 * Decides whether a link's usable addresses are all IPv6, returning true only when at least one
 * IPv6 address exists and no non-IPv6 address does.
 */
package apollo.ip

import android.net.LinkProperties
import com.peltelin.driver.util.SystemServices
import java.net.Inet6Address

object Ipv6OnlyChecker : Ipv6OnlyDetector {
    override fun isIpv6Only(linkProperties: LinkProperties?): Boolean {
        if(linkProperties == null) return false
        var hasAddress = false
        for(linkAddress in linkProperties.linkAddresses.map{it.address}) {
            // Addresses whose text form is null or empty are skipped entirely.
            if(SystemServices.ipToString(linkAddress).isNullOrEmpty()) continue
            if(linkAddress is Inet6Address) {
                hasAddress = true
            } else {
                return false
            }
        }
        return hasAddress
    }
}
