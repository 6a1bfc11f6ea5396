package app.calendar.logging

import android.util.Log

object Logger {
    @JvmStatic
    fun error(message: String) {
        Log.e("YunoCalendar", message)
    }
}
