/*
 * Debug lines go out under the tag "Logger" and errors under a separate tag, both through
 * android.util.Log.
 */
package logging

import android.util.Log

/** The app's log: debug and error lines. */
object Logger {
    @JvmStatic
    fun log(message: String) {
        Log.d("Logger", message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e("YunoCalendar", message)
    }
}
