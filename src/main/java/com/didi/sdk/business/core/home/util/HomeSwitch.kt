package com.didi.sdk.business.core.home.util

import com.didichuxing.apollo.sdk.Apollo

/** The home page's tracking switch (remote toggle "hh_home_switch"). */
object HomeSwitch {
    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle("hh_home_switch").allow()
}
