/*
 * Singleton HostContract; the private constructor leaves INSTANCE, static from Java, as the one
 * instance.
 */
package app.hybrid

import app.host.HostContract

class HybridHost private constructor() : HostContract {
    companion object {
        @JvmStatic
        val INSTANCE = HybridHost()
    }
}
