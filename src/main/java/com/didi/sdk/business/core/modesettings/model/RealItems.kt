package com.didi.sdk.business.core.modesettings.model

/** The mode settings' destination choices. */
class RealItems {
    /** A destination level: selected is 1 for the chosen one, 0 otherwise. */
    class IsDirect {
        var title: String? = null
        var desc: String? = null
        var selected: Int = 0
    }
}
