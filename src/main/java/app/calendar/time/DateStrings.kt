/*
 * Parses in the default time zone to that day's midnight; text that cannot be parsed throws
 * ParseException.
 */
package app.calendar.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateStrings {
    /** Parses an eight-digit yyyyMMdd date. */
    @JvmStatic
    fun toDate(text: String): Date = SimpleDateFormat("yyyyMMdd", Locale.US).parse(text)!!
}
