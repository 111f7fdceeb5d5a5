package apollo.ip

import android.net.LinkProperties

interface Ipv6OnlyDetector {
    fun isIpv6Only(linkProperties: LinkProperties?): Boolean
}
