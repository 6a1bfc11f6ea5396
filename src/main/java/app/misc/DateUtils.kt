/*
 * Converts a LocalDate to a Calendar at local midnight and formats it in a locale's LONG date
 * style.
 */
package app.misc

import android.content.Context
import java.text.DateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

/** A picked date as a Calendar, and as text in a language. */
object DateUtils {
    @JvmStatic
    fun toCalendar(date: LocalDate): Calendar = Calendar.getInstance().apply {
        // Clearing first drops the current time, so only the set date remains.
        clear()
        set(date.year, date.monthValue - 1, date.dayOfMonth)
    }

    @JvmStatic
    fun formatLocalDate(date: LocalDate, context: Context, locale: Locale): String =
        DateFormat.getDateInstance(DateFormat.LONG, locale).format(toCalendar(date).time)
}
