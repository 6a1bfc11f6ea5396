/*
 * Holds one day's note with its reminder flags; calendar is recomputed on every read, parsing
 * dateKey through DateStrings into a fresh Calendar in the default time zone.
 */
package com.velrobex.yunocalendar.revamp.data.model

import app.calendar.time.DateStrings
import java.util.Calendar

/** The note of one day ([dateKey], yyyyMMdd). */
data class CalendarNotes2(
    val dateKey: String,
    val notes: String?,
    val isReminderEnabled: Boolean = false,
    val latestReminderPossible: Calendar? = null,
    val isReminderFunctionSupported: Boolean = false,
) {
    val calendar: Calendar get() = Calendar.getInstance().also { it.time = DateStrings.toDate(dateKey) }
}
