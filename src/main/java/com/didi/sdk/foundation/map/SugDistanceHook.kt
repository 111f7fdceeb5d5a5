package com.didi.sdk.foundation.map

import android.app.Application
import android.content.Context
import checkdistance.StatusListener

/**
 * Puts a distance check into the map SDK's search page: once installed, the first search page that
 * opens gets its list clicks wrapped so that the checker is in place before a chosen POI is handled.
 */
object SugDistanceHook {

    /** Judges whether a distance, in metres, is allowed. A null verdict counts as not allowed. */
    interface DistanceValidator {
        fun isDistanceAllowed(context: Context?, distance: Int, options: Any?): Boolean?
    }

    /** The check the search page holds: where the distance is measured from and how it is judged. */
    interface DistanceChecker : StatusListener {
        fun distanceValidator(): DistanceValidator?
        fun checkOptions(): Any?
        fun startLocation(): Any?
    }

    @JvmStatic
    fun install(application: Application, checker: DistanceChecker) {
        application.registerActivityLifecycleCallbacks(SearchActivityLifecycleCallback(application, checker))
    }
}
