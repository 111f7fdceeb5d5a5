package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import android.os.Build

/** Reads the NAT64 /96 prefix that the network announces (LinkProperties, API 30+), as "64:ff9b:0:0:0:0:". */
class Nat64PrefixUtil {
    private var address = ""
    private var error = ""

    fun detectNat64(linkProperties: LinkProperties?): Boolean {
        if (linkProperties == null) {
            error = "no link properties"
            return false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            error = "api " + Build.VERSION.SDK_INT
            return false
        }
        val prefix = linkProperties.nat64Prefix
        if (prefix == null) {
            error = "no nat64 prefix"
            return false
        }
        if (prefix.prefixLength != 96) {
            error = "prefix length " + prefix.prefixLength
            return false
        }
        // The first six 16-bit groups; the IPv4 address fills the last two.
        val bytes = prefix.rawAddress
        address = (0 until 6).joinToString(":", postfix = ":") {
            Integer.toHexString((bytes[2 * it].toInt() and 0xFF shl 8) or (bytes[2 * it + 1].toInt() and 0xFF))
        }
        return true
    }

    fun getNat64Address(): String = address

    fun getError(): String = error
}
