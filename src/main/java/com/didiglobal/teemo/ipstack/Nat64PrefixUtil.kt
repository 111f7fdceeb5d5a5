package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import android.os.Build

/** Reads the NAT64 prefix that the network announces (LinkProperties, API 30+). */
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
        address = prefix.address.hostAddress ?: ""
        return address.isNotEmpty()
    }

    fun getNat64Address(): String = address

    fun getError(): String = error
}
