/*
 * Declares one hook that is handed the Application to set it up.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface ApplicationInitializer {
    public fun initialize(app: Application)
}
