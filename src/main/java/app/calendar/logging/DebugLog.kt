/*
 * Writes debug-level logcat lines under the single tag "YunoCalendar".
 */
package app.calendar.logging

import android.util.Log

object DebugLog {
    @JvmStatic
    fun d(message: String) {
        Log.d("YunoCalendar", message)
    }
}
