package com.didi.sdk.business.core.modesettings.model

/** The county-order switch of the mode settings. */
class CountyOrder {
    /** A county region's row: shown when available, its title opening url. */
    class CountyRegion {
        var isAvailable: Boolean = false
        var info: Info? = null

        class Info {
            var title: String? = null
            var url: String? = null
        }
    }
}
