/*
 * Renders a second count as minutes and seconds through a localized string resource template.
 */
package `in`

import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeFormatter {
    /**
     * 把秒数转化成 mm分ss秒
     */
    @JvmStatic
    fun formatMinuteSecond(timeUnitSecond: Long): String {
        // Negative input is clamped to zero.
        val second = if (timeUnitSecond < 0) 0L else timeUnitSecond
        val szValue = arrayOfNulls<Any>(2)
        // Remainder after whole minutes: 125 gives 2 minutes, 120 seconds, leaving 5.
        val seconds = second - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(second))
        val minutes = TimeUnit.SECONDS.toMinutes(second)
        szValue[0] = minutes
        szValue[1] = seconds
        return String.format(AppProvider.getInstance().getAppContext().getString(R.string.common_txt_minute_second), *szValue)
    }
}
