/*
 * Lets callers ask whether IDC is enabled and which host and fallback host to use.
 */
package com.didi.sdk.foundation.net.core.initconfig

interface INetIDCConfig {
    fun isIdcEnabled(): Boolean
    fun idcHost(): String?
    fun idcFallbackHost(): String?
}
