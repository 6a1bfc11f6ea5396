package dates

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** This moment as [pattern] (for example yyyyMMdd) in the calendar's own time zone. */
fun Calendar.formatDate(pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).also { it.timeZone = timeZone }.format(time)
