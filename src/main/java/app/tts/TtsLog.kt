/*
 * Forwards app context lookup, switch-listener registration and logging to business SDK singletons
 * through static companion methods. Warning and info messages go to the warn level; error messages
 * go to the error level, with a throwable only through logException.
 */
package app.tts

import android.content.Context
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.BusinessSwitchHolder
import com.didi.sdk.business.api.BusinessListener
import com.didi.sdk.business.api.Logger2

class TtsLog {
    companion object{
        @JvmStatic
        fun getContext(): Context {
            return AppProvider.getInstance().getAppContext()
        }

        @JvmStatic
        fun registerListener(listener: BusinessListener.Listener) {
            BusinessSwitchHolder.getInstance().addListener(listener)
        }

        // the throwable is not passed on to the warning log
        @JvmStatic
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            Logger2.getInstance().warn(msg)
        }

        @JvmStatic
        fun logError(msg: String?) {
            // Delegates with a null throwable, so only the message reaches the error log.
            logException(msg, null)
        }

        @JvmStatic
        fun logInfo(msg: String?) {
            logWarning(msg, null)
        }

        @JvmStatic
        fun logException(msg: String?, throwable: Throwable? = null) {
            Logger2.getInstance().error(msg, throwable);
        }
    }
}
