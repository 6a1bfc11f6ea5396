/*
 * Loading lasts until the settings are read; Success then carries the name and the time.
 */
package com.velrobex.yunocalendar.revamp.ui.remindersettings

sealed interface ReminderSettingsUiState {
    object Loading : ReminderSettingsUiState

    /** Whose reminders these are, and the time of day (HH:mm) they come at. */
    data class Success(val fullName: String?, val reminderTime: String) : ReminderSettingsUiState
}
