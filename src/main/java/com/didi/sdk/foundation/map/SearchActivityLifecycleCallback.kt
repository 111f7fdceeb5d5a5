/*
 * Waits for a SugSearchActivity to be created, then uses reflection to wrap that activity's list
 * click listener. Each click first puts the distance checker into the activity's static checker
 * slot and then passes the click to the original listener. The callback unregisters itself on that
 * first match, so only one activity instance is wrapped.
 */
package com.didi.sdk.foundation.map

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import checkdistance.StatusListener
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.ActivityLifecycleAdapter
import com.didi.sdk.tools.utils.ReflectUtils

internal class SearchActivityLifecycleCallback(
    private val application: Application,
    private val checker: SugDistanceHook.DistanceChecker
) :
    ActivityLifecycleAdapter() {

    private fun installDistanceChecker(checker: SugDistanceHook.DistanceChecker) {
        // keep an already installed checker
        val listener =
            ReflectUtils.getStaticField(SugSearchActivity::class.java, "mCheckDistanceModel") as StatusListener?
        if (listener != null) {
            // A value already in the slot is kept, so a checker set elsewhere takes precedence
            // over this one.
            return
        }

        ReflectUtils
            .setStaticField(SugSearchActivity::class.java, "mCheckDistanceModel", checker)
    }

    private fun hookSearchListClick(activity: Activity, checker: SugDistanceHook.DistanceChecker) {
        val c = ReflectUtils.getField(
            activity, "mSearchListItemClickListener"
        ) as AdapterView.OnItemClickListener?
        if (c != null) {
            // A null field leaves nothing to delegate to, so no wrapper is installed.
            ReflectUtils.setField(activity,
                "mSearchListItemClickListener",
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // This runs on every click, so the slot is filled whenever it is empty at
                        // click time, before the original handler runs.
                        installDistanceChecker(checker)
                        c.onItemClick(parent, view, position, id)
                    }
                })
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is SugSearchActivity) {
            application.unregisterActivityLifecycleCallbacks(this)
            hookSearchListClick(activity, checker)
        }
    }
}
