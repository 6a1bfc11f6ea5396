/*
 * Turns a selected calendar cell, its notes and the user's settings into one details UI state for
 * a pager page, and keeps a separate birthday-items state. The loading flag, the cell with its
 * notes, account settings, reminder settings and the notes warning threshold are combined. Each
 * change cancels any unfinished build and, when not loading and a cell is set, calls buildDetails.
 * buildDetails formats date labels, gathers festival days, notes and reminder status, splits
 * multi-name birthdays, checks calendar permissions and maps events. notesState feeds
 * birthdayItemsState on its own, independent of the cell details.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails.pagerchild

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.lifecycle.viewModelScope

import celldetails.BirthdayItemsInitialState
import celldetails.CalendarCellDetailsUiState
import celldetails.CellDetailsLoadingState

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.indonesiacalendar.R
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.toFestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

import data.AppDataManager
import data.DataManager

import itemmapper.createBirthdayItem
import itemmapper.createEventItem

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

import moonphase.moonPhaseIcon

import repository.DefaultReminderRepository

import sharing.defaultSharingStarted

import uitext.DynamicString
import uitext.StringResource
import uitext.UiText

import viewmodel.BaseViewModel

@OptIn(ExperimentalCoroutinesApi::class)
class CalendarCellDetailsPagerChildComposeViewModel(dataManager: DataManager) :
    BaseViewModel(dataManager) {

    /**
     * Setting a new cell switches the notes flow to that cell through flatMapLatest, so notes of a
     * previously set cell stop arriving.
     */
    val cellItemState: MutableStateFlow<CalendarCellItem?> = MutableStateFlow(null)
    /**
     * While true, the inner flow emits nothing, so cellDetailsState keeps its previous value
     * instead of showing a loading state.
     */
    val isLoadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val notesState: MutableStateFlow<CalendarNotes2?> = MutableStateFlow(null)

    /**
     * Every input must emit once before anything is built. Until then the state is
     * CellDetailsLoadingState.
     */
    val cellDetailsState: StateFlow<Any> = combine(
        isLoadingState.asStateFlow(),
        cellItemState.asStateFlow().flatMapLatest { item ->
            dataManager.getCalendarNotesFlow(item).map { notes -> item to notes }
        },
        (dataManager as AppDataManager).getAccountSettingsFlow(),
        dataManager.getReminderSettingsFlow(),
        dataManager.getNotesWarningThresholdFlow()
    ) { isLoading, cellData, accountSettings, reminderSettings, threshold ->
        CellDetailsInputs(isLoading, cellData.first, cellData.second, accountSettings, reminderSettings, threshold)
    }
        .flatMapLatest { inputs ->
            flow {
                val item = inputs.item
                // A null item or a loading flag produces no emission rather than an empty state.
                if (!inputs.isLoading && item != null) {
                    emit(
                        buildDetails(
                            (dataManager as AppDataManager).context,
                            item,
                            inputs.accountSettings,
                            inputs.reminderSettings,
                            inputs.notes,
                            inputs.notesWarningThresholdMs,
                            dataManager.getLanguageCode(),
                            dataManager.getLocale(),
                            dataManager.getFestDayLanguages()
                        )
                    )
                }
            }
        }
        .stateIn(
            viewModelScope,
            defaultSharingStarted,
            CellDetailsLoadingState
        )

    /**
     * A null notes value maps back to BirthdayItemsInitialState, so clearing notesState resets
     * this state.
     */
    val birthdayItemsState: StateFlow<Any> = notesState.asStateFlow()
        .flatMapLatest { notes -> flowOf(notes ?: BirthdayItemsInitialState) }
        .stateIn(
            viewModelScope,
            defaultSharingStarted,
            BirthdayItemsInitialState
        )

    /**
     * Builds every display field for one cell, suspending only for the moon-phase lookup. Reminder
     * data is loaded only when reminders are enabled and the notes support them.
     */
    suspend fun buildDetails(
        context: Context,
        item: CalendarCellItem,
        accountSettings: AccountSettings,
        reminderSettings: ReminderSettingsPreferences,
        notes: CalendarNotes2?,
        notesWarningThresholdMs: Long,
        language: String,
        locale: Locale,
        festDayLanguages: List<String>,
    ): CalendarCellDetailsUiState {
        // Only the date fields are set, so the time of day stays at the current time.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, item.calCell.year)
        val cell = item.calCell
        // The cell's month is 1-based and Calendar's is 0-based, so cell month 3 becomes
        // Calendar.MONTH 2, which is March.
        calendar.set(Calendar.MONTH, cell.month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, cell.day)
        // The text is the weekday name, a comma and space, then the locale's medium date style.
        val dateText = DynamicString(
            SimpleDateFormat("EEEE, ", locale).format(calendar.time) +
                DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(calendar.time)
        )

        // Null when the Hijri label is turned off in the account settings.
        val hijriText = if (accountSettings.enableCalendarHijriDateLabel) {
            val lunarDay = cell.hijriDate?.intLunarDayOfMonth
            DynamicString("$lunarDay ${cell.hijriDate?.month} ${cell.hijriDate?.year}")
        } else null

        val textBuilder = StringBuilder()
        if (accountSettings.enableCalendarJawaDateLabel) {
            textBuilder.append(cell.jawaDate?.displayText)
        }
        val jawaLabel = textBuilder.toString().trim()
        // Null when the Jawa label is off or its text is blank after trimming.
        val jawaText = if (!jawaLabel.isBlank()) DynamicString(jawaLabel) else null

        val dayText = DynamicString(cell.day.toString())

        // The icon is always computed from the date. The phase text is read on the IO dispatcher
        // only when the setting is on.
        val moonIcon: UiText = moonPhaseIcon(calendar)
        val moonPhaseText: String? = if (accountSettings.enableCalendarMoonPhaseIcon) {
            val appDataManager = dataManager as AppDataManager
            withContext(Dispatchers.IO) { appDataManager.getMoonPhase(calendar) }
        } else null

        // A null festDays list gives an empty list.
        val festDayItems = item.calCell.festDays?.map { day ->
            day.toFestDayItem(context, language, locale, festDayLanguages)
        } ?: emptyList()

        val notesContent = notes?.notes
        // Notes count only when their text is non-null and not blank. noteText follows the same
        // rule.
        val hasNotes = !(notesContent == null || notesContent.isBlank())
        val noteText = if (notes != null) {
            val content = notes.notes
            if (!(content == null || content.isBlank())) DynamicString(content) else null
        } else null
        val isReminderEnabled = notes?.isReminderEnabled ?: false
        // The warning needs notes with text, reminder support, and a note date after the latest
        // possible reminder. It is cleared below when no reminders exist.
        var showReminderWarning = hasNotes && notes != null && notes.isReminderFunctionSupported &&
            notes.calendar.after(notes.latestReminderPossible)
        val notesIndicatorText = DynamicString(
            if (hasNotes) {
                getString(R.string.pref_reminder_notes) + " " + getString(R.string.iconify_settings)
            } else ""
        )

        val reminders: List<*>?
        val reminderColor: Int
        // Reminders are fetched only here. A non-empty list picks the secondary text colour, and
        // an empty list or the other branch picks the alert colour.
        if (reminderSettings.reminderEnabled && notes != null && notes.isReminderFunctionSupported) {
            reminders = ((dataManager as AppDataManager).reminderRepository as DefaultReminderRepository).getReminders()
            reminderColor = if (reminders.isNotEmpty()) R.color.text_secondary else R.color.alert_text_color
        } else {
            reminderColor = R.color.alert_text_color
            reminders = null
        }
        // With no reminders there is nothing to warn about, so the warning is forced off.
        if (reminders == null || reminders.isEmpty()) {
            showReminderWarning = false
        }

        // A birthday entry may hold several names separated by "\u00a7"
        val splitBirthdays = ArrayList<Birthday>()
        // A content of "A § B" becomes two entries, "A" and "B", each trimmed and sharing the
        // original dateKey.
        for (birthday in item.birthdays) {
            if (birthday.content.contains("\u00a7")) {
                for (name in birthday.content.split("\u00a7")) {
                    splitBirthdays.add(Birthday(birthday.dateKey, name.trim()))
                }
            } else {
                splitBirthdays.add(birthday)
            }
        }
        // Each item is built against the cell's year.
        val birthdayItems = splitBirthdays.map { birthday ->
            createBirthdayItem(birthday, context, item.calCell.year)
        }

        // Both permissions must be granted for hasCalendarPermission to stay true.
        val permissions = arrayOf(
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR"
        )
        var hasCalendarPermission = true
        // Below API 23, permissions are granted at install, so they count as granted. The first
        // permission not granted ends the check.
        if (Build.VERSION.SDK_INT >= 23) {
            for (permission in permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    hasCalendarPermission = false
                    break
                }
            }
        }

        // With permission the button offers adding an event. Without it, the button shows events
        // instead.
        val addButtonText = StringResource(if (hasCalendarPermission) R.string.add_event else R.string.show_events)

        val eventItems = item.events.map { event -> createEventItem(context, event) }

        return CalendarCellDetailsUiState(
            item,
            accountSettings,
            language,
            dateText,
            hijriText,
            jawaText,
            dayText,
            moonIcon,
            moonPhaseText,
            festDayItems,
            notes,
            noteText,
            isReminderEnabled,
            showReminderWarning,
            notesIndicatorText,
            hasNotes,
            reminderColor,
            reminders,
            notesWarningThresholdMs,
            birthdayItems,
            addButtonText,
            eventItems,
            hasCalendarPermission,
        )
    }
}

/**
 * Bundles the five combined inputs, with the cell and notes pair unpacked into item and notes, so
 * the builder reads named fields.
 */
private data class CellDetailsInputs(
    val isLoading: Boolean,
    val item: CalendarCellItem?,
    val notes: CalendarNotes2?,
    val accountSettings: AccountSettings,
    val reminderSettings: ReminderSettingsPreferences,
    val notesWarningThresholdMs: Long,
)
