package app.misc

import android.content.Context
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import ni.r_2

/** A picked date as a Calendar, and as text in a language. */
object DateUtils {
    @JvmStatic
    fun toCalendar(date: r_2): Calendar = Calendar.getInstance().apply {
        clear()
        set(date.value.year, date.value.monthValue - 1, date.value.dayOfMonth)
    }

    @JvmStatic
    fun formatLocalDate(date: r_2, context: Context, locale: Locale): String =
        DateFormat.getDateInstance(DateFormat.LONG, locale).format(toCalendar(date).time)
}
