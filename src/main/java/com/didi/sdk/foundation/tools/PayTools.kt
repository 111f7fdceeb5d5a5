package com.didi.sdk.foundation.tools

/** The app context, by the name that ExtFunctionUtil reads it. */
object PayTools {
    val appContext get() = ToolsFacade.getAppContext()
}
