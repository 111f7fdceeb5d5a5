package com.didi.sdk.business.core.modesettings

import android.content.Context
import com.didi.sdk.business.api.AppProvider

/** Keeps the destination level the driver chose (SharedPreferences "hh_modesettings_dest"). */
object DestSelectionStore {
    private const val KEY = "selected_title"

    private fun prefs() = AppProvider.getInstance().appContext
        .getSharedPreferences("hh_modesettings_dest", Context.MODE_PRIVATE)

    @JvmStatic
    fun saveSelectedTitle(title: String?) {
        prefs().edit().putString(KEY, title).apply()
    }
}
