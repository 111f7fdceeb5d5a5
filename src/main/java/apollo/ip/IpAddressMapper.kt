/*
 * Rewrites IPv4 addresses as IPv6 addresses by appending the four octets in hex to the prefix of a
 * shared, volatile DefaultConfig. IPv6 addresses and addresses that cannot be mapped pass through
 * unchanged. mapAddresses first clears two per-thread records, then maps each address in order.
 * mapAddress fills those records, and getDebugInfo reads and clears them on the same thread.
 * Nothing is mapped until MapConfig2 reports ready; init wires that up through a listener that
 * runs once.
 */
package apollo.ip

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.peltelin.driver.util.SystemServices
import java.net.Inet6Address
import java.net.InetAddress
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

@RequiresApi(Build.VERSION_CODES.M)
object IpAddressMapper {
    /**
     * Makes init register the cache listener at most once, even when it is called from several
     * threads.
     */
    private val inited = AtomicBoolean(false)
    /**
     * Per-thread debug records for the current batch: each mapped address string here, and the
     * first config used in localResult.
     */
    private val localList = ThreadLocal<MutableList<String>>()
    private val localResult = ThreadLocal<DefaultConfig>()

    /**
     * Volatile so that a config replaced on one thread is seen by mapping threads without locking.
     */
    @Volatile
    internal var result = DefaultConfig.createDefault()

    fun getDebugInfo(): List<String> {
        // Reading clears both records, so a second call on the same thread returns "no", "no",
        // "[]" until more addresses are mapped.
        return if (MapConfig2.isReady()) {
            val debug1 = localResult.get()?.namespace ?: "no"
            val debug2 = localResult.get()?.lastResult ?: "no"
            val debug3 = localList.get()?.toString() ?: "[]"
            localList.remove()
            localResult.remove()
            listOf(debug1, debug2, debug3)
        } else {
            listOf("", "", "")
        }
    }

    fun updateLocalList(config: DefaultConfig) {
        result = config
    }

    fun setApolloConfig(config: DefaultConfig) {
        result = config
    }

    fun getApolloConfig(): DefaultConfig = result

    fun resetApolloConfig() {
        result = DefaultConfig.createDefault()
    }

    fun init(context: Context, apolloName: String) {
        if (inited.compareAndSet(false, true)) {
            Apollo.addCacheLoadedListener(object : OnCacheLoadedListener {
                override fun onCacheLoaded() {
                    // Removes itself first so that the setup below runs only on the first cache
                    // load.
                    Apollo.removeCacheLoadedListener(this)
                    MapConfig2.setApolloName(apolloName)
                    if (MapConfig2.isReady()) {
                        OrangeViewDelegate.refresh(context)
                    }
                }
            })
        }
    }

    fun mapAddress(address: InetAddress): InetAddress {
        if (!MapConfig2.isReady() || address is Inet6Address) {
            return address
        }
        try {
            if (!result.isEnabled || result.prefix.isEmpty()) {
                return address
            }
            val originalIp = SystemServices.ipToString(address)
            val ipSegments = originalIp?.split(".")
            if (ipSegments == null || ipSegments.size != 4) {
                return address
            }
            // Append the four IPv4 octets as two-digit hex groups to the configured IPv6 prefix
            val ipv6Builder = StringBuilder()
            ipv6Builder.append(result.prefix)
            for (i in ipSegments.indices) {
                val segment = Integer.toString(ipSegments[i].toInt(), 16)
                if (segment.length == 1) {
                    ipv6Builder.append("0")
                }
                ipv6Builder.append(segment)
                if (i != ipSegments.size - 1 && i % 2 == 1) {
                    ipv6Builder.append(":")
                }
            }
            val v6Address = InetAddress.getByName(ipv6Builder.toString())
            if (localList.get() == null) {
                localList.set(ArrayList())
            }
            localList.get()!!.add(SystemServices.ipToString(v6Address)!!)

            // Only the first config seen in a batch is kept, even if result is replaced partway
            // through the batch.
            if (localResult.get() == null) {
                localResult.set(result)
            }
            return v6Address
        } catch (e: Throwable) {
            result.log("map error:" + e.message)
            if (localResult.get() == null) {
                localResult.set(result)
            }
            return address
        }
    }

    fun mapAddresses(ipAddresses: List<InetAddress>): List<InetAddress> {
        localList.remove()
        localResult.remove()
        val mappedAddress = arrayListOf<InetAddress>()
        ipAddresses.forEach {
            mappedAddress.add(mapAddress(it))
        }
        return mappedAddress
    }
}
