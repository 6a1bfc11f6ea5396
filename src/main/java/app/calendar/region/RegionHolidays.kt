/*
 * Asks the database for "holiday" entries of the locale's country code and keeps those whose date
 * text begins with the year's digits.
 */
package app.calendar.region

import android.content.Context
import app.calendar.data.CalendarDatabase
import app.calendar.data.CalendarEntry
import java.util.Locale

/** The holidays of the locale's region in one year. */
object RegionHolidays {
    fun forYear(context: Context, locale: Locale, year: Int): List<CalendarEntry> =
        CalendarDatabase.of(context).entries("holiday", locale.country).filter { it.date.startsWith(year.toString()) }
}
