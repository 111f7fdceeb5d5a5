/*
 * Null-tolerant string parsing and formatting that return null when conversion throws.
 */
package com.didi.sdk.tools.utils.ktx

import java.util.Locale

fun String?.toIntOrNull(): Int? = runCatching { this?.toInt() }.getOrNull()

fun String?.format2(vararg params: Any?): String? =
    runCatching { String.format(Locale.getDefault(), this ?: "", *params) }.getOrNull()
