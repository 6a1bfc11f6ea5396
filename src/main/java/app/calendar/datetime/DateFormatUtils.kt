/*
 * Formats a Date in the platform's locale-dependent date style: FULL, which names the weekday, or
 * LONG, which gives only day, month and year.
 */
package app.calendar.datetime

import android.content.Context
import java.text.DateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtils {
    /** The date written out in [locale]; [withWeekday] adds the day of the week. */
    @JvmStatic
    fun getLocalisedDateString(context: Context, date: Date, locale: Locale, withWeekday: Boolean): String =
        DateFormat.getDateInstance(if (withWeekday) DateFormat.FULL else DateFormat.LONG, locale).format(date)
}
