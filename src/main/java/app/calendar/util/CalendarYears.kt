/*
 * Returns the years() list of the database obtained for the context, unchanged.
 */
package app.calendar.util

import android.content.Context
import app.calendar.data.CalendarDatabase

/** The years the calendar data covers. */
object CalendarYears {
    fun availableYears(context: Context): List<Int> = CalendarDatabase.of(context).years()
}
