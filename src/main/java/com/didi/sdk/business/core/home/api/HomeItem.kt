package com.didi.sdk.business.core.home.api

/** The home card list's items. */
class HomeItem {
    /** One card: its type picks the view holder, data is what the holder shows. */
    class Entry(@JvmField val type: Int, @JvmField val data: Any)
}
