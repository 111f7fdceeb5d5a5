package com.didi.sdk.business.api

/** The app's theme colours ("#RRGGBB"): the gradient of a selected item runs from start to end. */
class ThemeProvider private constructor() {
    var startColor: String? = "#FF8A3D"
    var endColor: String? = "#FA6528"

    companion object {
        @JvmField
        val instance = ThemeProvider()
    }
}
