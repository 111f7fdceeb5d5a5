package quavara

import com.didi.sdk.business.api.Route

/** Makes the key-value storage of a name. */
interface StorageFactory {
    fun createStorage(name: String): Route.Storage

    fun createStorage(name: String, systemLog: Boolean): Route.Storage
}
