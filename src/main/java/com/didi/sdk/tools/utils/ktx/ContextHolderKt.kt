package com.didi.sdk.tools.utils.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources

/**
 * Context and resources kept for the extension functions of this module.
 */

@SuppressLint("StaticFieldLeak")
lateinit var appContext: Context

@SuppressLint("StaticFieldLeak")
lateinit var appResource: Resources

/**
 * Must run before any extension that reads appContext or appResource, or lateinit access throws.
 */
fun init(context: Context) {
    appContext = context
    appResource = context.resources
}
