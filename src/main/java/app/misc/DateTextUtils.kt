/*
 * Formats with a new SimpleDateFormat on each call, using the default time zone rather than the
 * Calendar's own zone.
 */
package app.misc

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateTextUtils {
    /** Weekday, day, month and year, in the device's language. */
    @JvmStatic
    fun formatDate(calendar: Calendar): String = SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault()).format(calendar.time)
}
