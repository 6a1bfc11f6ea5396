/*
 * Turns yyyyMMdd date keys into Calendar values in the device's default time zone.
 */
package app.calendar

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A date key (yyyyMMdd) as a Calendar in the default zone, or null when it is no date. */
fun parseCalendarDefaultZone(dateKey: String): Calendar? = try {
    // Strict parsing rejects an impossible key such as 20230231 instead of rolling it into March,
    // so it reaches the null branch.
    val date = SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }.parse(dateKey)
    Calendar.getInstance().apply { time = date!! }
} catch (e: ParseException) {
    null
}
