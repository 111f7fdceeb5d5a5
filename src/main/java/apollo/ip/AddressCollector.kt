package apollo.ip

import android.net.LinkProperties
import com.peltelin.driver.util.SystemServices

/** The link's addresses as text. */
object AddressCollector {
    fun collect(linkProperties: LinkProperties?): List<String> =
        linkProperties?.linkAddresses?.mapNotNull { SystemServices.ipToString(it.address) }
            ?.filter { it.isNotEmpty() } ?: emptyList()
}
