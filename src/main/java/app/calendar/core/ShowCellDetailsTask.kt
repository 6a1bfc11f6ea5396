/*
 * After a one-second pause, logs a screen event for a cell date, then moves the activity's date
 * picker to that date.
 */
package app.calendar.core

import app.calendar.analytics.AnalyticsLogger
import app.calendar.parseCalendarDefaultZone
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import java.util.Calendar
import kotlinx.coroutines.delay

suspend fun showCellDetailsTask(cellDate: String, mainActivity: Main2Activity) {
    delay(1000)

    // Any date containing "-1" is logged as the interactive screen, with every "-1" removed.
    if (cellDate.contains("-1")) {
        AnalyticsLogger.logEvent(mainActivity, "Interactive Screen", cellDate.replace("-1", ""))
    } else {
        AnalyticsLogger.logEvent(mainActivity, "Calendar Cell Details Screen", cellDate)
    }

    val datePicker = mainActivity.datePicker
    // An unparseable date returns here, after its event is already logged.
    val parsed = parseCalendarDefaultZone(cellDate) ?: return
    // Calendar.MONTH is zero-based, so the +1 sends January as 1.
    datePicker.setDate(
        parsed.get(Calendar.YEAR),
        parsed.get(Calendar.MONTH) + 1,
        parsed.get(Calendar.DAY_OF_MONTH),
    )
}
