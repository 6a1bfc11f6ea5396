/*
 * Backs the detail screen for one calendar day. setCalendarCellItem turns a chosen cell into a
 * Calendar, sets the date and relative-day texts, the fest day, birthday and event lists, and
 * pushes the date into eventDateChannel. That date drives calendarNotes2Flow and
 * calendarEventsFlow, and cellSettingsFlow uses account settings to toggle the lunar, moon phase
 * and TongSheng sections. updateCalendarNotesUi stores a loaded note in calendarNotes, which the
 * reminder callback and updateNotes read. deleteNote and updateNotes do nothing until
 * setCalendarCellItem has set calendar.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import android.Manifest
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope
import cell.CalendarCellItem
import cell.CalendarEvent
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.indonesiacalendar.R
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import datamanager.AppDataManager
import datamanager.Resource
import datetime.DateFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import l4.p_2
import localization.LocaleHelper
import navigation.AppNavigator
import viewmodel.BaseViewModel

/**
 * Screen state lives in observable fields and in the p_2 holders further down; most fields are
 * written by setCalendarCellItem, cellSettingsFlow and updateCalendarNotesUi.
 */
class CalendarCellDetailsViewModel(appDataManager: AppDataManager, appNavigator: AppNavigator) :
    BaseViewModel<CalendarCellDetailsNavigator>(appDataManager, appNavigator) {

    /**
     * Stays null until setCalendarCellItem runs, and while it is null cellSettingsFlow emits an
     * empty resource.
     */
    var calendarCellItem: CalendarCellItem? = null
    /**
     * Holds the cell's year, month and day with the time of day taken from when it was created.
     */
    var calendar: Calendar? = null

    //Lunar
    val hijriDateText = ObservableField<String>()
    /**
     * Both lunar labels start visible and keep that state until cellSettingsFlow handles the first
     * account settings.
     */
    val showHijriDate = ObservableBoolean(true)
    val jawaDateText = ObservableField<String>()
    val showJawaDate = ObservableBoolean(true)
    val showFestDays = ObservableBoolean(true)
    val showBirthdays = ObservableBoolean(true)
    val notesText = ObservableField<String>()
    val showDetails = ObservableBoolean(false)

    val showEventsSection = ObservableBoolean(false)

    val showEventList = ObservableBoolean(false)
    val eventsButtonText = ObservableField<String>()

    /**
     * cellSettingsFlow sets the buttons and the section from showTongShengButtons, and clears the
     * result and details flags on every emission.
     */
    val showTongShengButtons = ObservableBoolean(false)

    val showTongShengDetails = ObservableBoolean(false)
    val showTongShengResult = ObservableBoolean(false)
    val showTongShengSection = ObservableBoolean(false)

    val showNotesSection = ObservableBoolean(true)
    val showMoonPhase = ObservableBoolean(false)

    val moonPhaseText = ObservableField("")
    val reminderSummaryText = ObservableField("")
    val reminderSettingsText = ObservableField("")
    val reminderEnabled = ObservableBoolean(false)
    val reminderSupported = ObservableBoolean(false)
    val showReminder = ObservableBoolean(false)
    /**
     * Holds a color resource id, not a resolved color; updateCalendarNotesUi switches it between
     * the alert and secondary text ids.
     */
    val reminderSummaryColor = ObservableInt(android.R.color.black)

    val lastSyncText = ObservableField<String>()
    val lastSyncColor = ObservableInt(R.color.text_secondary)

    /**
     * Non-null only while updateCalendarNotesUi has loaded a note with non-empty text; the
     * reminder callback and updateNotes read it.
     */
    var calendarNotes: CalendarNotes2? = null
    /**
     * 0 means no save has been recorded, a positive value is the time of the last save by
     * updateNotes, and -1 marks a failed save; updateCalendarNotesUi turns each case into
     * lastSyncText.
     */
    var lastSyncTime: Long = 0

    val eventDateChannel = MutableStateFlow<Calendar?>(null)
    val eventDatesFlow: StateFlow<Calendar?> = eventDateChannel.asStateFlow()

    /**
     * Starts in the loading state, and setCalendarCellItem clears it.
     */
    init {
        setDataLoaded(false)
        setLoading(true)
        // ObservableBoolean.set notifies only when the value changes, so this callback runs on
        // every flip, whether from the switch or from updateCalendarNotesUi.
        reminderEnabled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                sender as ObservableBoolean
                val isReminderEnabled = sender.get()
                val calendarNote = calendarNotes
                // calendarNotes holds a note only while one with non-empty text is loaded, so
                // toggles made without one are ignored.
                if (calendarNote == null) {
                    return
                }
                // A reminder can't be turned on when the note's date is not after
                // latestReminderPossible, so the switch is set back to false; that set fires this
                // callback again with false, which passes this check.
                if (isReminderEnabled && !calendarNote.calendar.after(calendarNote.latestReminderPossible)) {
                    viewModelScope.launch {
                        reminderEnabled.set(false)
                    }
                    return
                }
                // Progress is hidden after the save whether it succeeded or failed, because
                // handleError takes any exception.
                navigator?.showProgress()
                viewModelScope.launch {
                    try {
                        dataManager.saveCalendarNotes(calendarNote.calendar, calendarNote.notes, isReminderEnabled)
                    } catch (e: Exception) {
                        handleError(e)
                    }
                    navigator?.hideProgress()
                }
            }

        })

    }

    /**
     * mapLatest drops an unfinished run when new settings arrive; each result pairs the settings
     * with success(cell) or an empty resource when no cell is set.
     */
    val cellSettingsFlow = dataManager.getAccountSettingsFlow().mapLatest { accountSettings: AccountSettings -> //On new account settings
        calendarCellItem?.run {
            if (accountSettings.enableCalendarHijriDateLabel) {
                // Joins the Hijri day of month, month and year, separated by spaces.
                hijriDateText.set("${calCell.hijriDate.intLunarDayOfMonth} ${calCell.hijriDate.month} ${calCell.hijriDate.year}")
                showHijriDate.set(true)
            } else {
                showHijriDate.set(false)
            }

            var jawaDate = ""

            if (accountSettings.enableCalendarJawaDateLabel) {
                jawaDate = calCell.jawaDate.displayText
            }
            // Trimming drops leading and trailing characters up to a space, so display text of
            // only whitespace hides the Jawa label like a disabled setting does.
            jawaDate = jawaDate.trim { it <= ' ' }

            if (!TextUtils.isEmpty(jawaDate)) {
                showJawaDate.set(true)
                jawaDateText.set(jawaDate)
            } else {
                showJawaDate.set(false)
            }
            if (accountSettings.enableCalendarMoonPhaseIcon) {
                viewModelScope.launch {
                    showMoonPhase.set(true)
                }
            } else {
                showMoonPhase.set(false)
            }

            // Both branches clear the result and details flags, so any settings change closes an
            // open TongSheng result.
            if (accountSettings.showTongShengButtons) {
                showTongShengButtons.set(true)
                showTongShengResult.set(false)
                showTongShengDetails.set(false)
            } else {
                showTongShengButtons.set(false)
                showTongShengResult.set(false)
                showTongShengDetails.set(false)
            }
            showTongShengSection.set(accountSettings.showTongShengButtons)
            // Inside run, this is the calendarCellItem.
            accountSettings to Resource.success(this)
        } ?: (accountSettings to Resource.empty<CalendarCellItem>())
    }

    /**
     * flatMapLatest cancels the previous date's notes flow when a new date is published.
     */
    val calendarNotes2Flow = eventDatesFlow.flatMapLatest { eventDate ->
        if (eventDate == null) {
            // No date yet: a flow that emits nothing
            return@flatMapLatest flow<CalendarNotes2> { }
        }
        return@flatMapLatest dataManager.getCalendarNotes2Flow(eventDate)
    }

    /**
     * Events for a date come only from dataManager; a null date gives no list.
     */
    val calendarEventsFlow = eventDatesFlow.flatMapLatest { eventDate ->
        if (eventDate == null) {
            // No date yet: a flow that emits nothing
            return@flatMapLatest flow<List<CalendarEvent>> { ArrayList<CalendarEvent>() }
        }
        return@flatMapLatest dataManager.getCalendarEventsFlow(eventDate)
    }


    /**
     * These four fields are set only by setCalendarCellItem.
     */
    val dateText = ObservableField<String>()
    val dayText = ObservableField<String>()
    val relativeDayText = ObservableField<String>()
    val showRelativeDay = ObservableBoolean(false)


    val calendarCellItems: ObservableList<CalendarCellItem> = ObservableArrayList()
    val calendarCellItemsLiveData = p_2<List<CalendarCellItem>>()
    val birthdays: ObservableList<Birthday> = ObservableArrayList()
    val birthdaysLiveData = p_2<List<Birthday>>(listOf())
    val festDayItems: ObservableList<FestDayItem> = ObservableArrayList()
    val festDayItemsLiveData = p_2<List<FestDayItem>>()
    val textItems: ObservableList<String> = ObservableArrayList()
    val textItemsLiveData = p_2<List<String>>()
    val secondaryTextItems: ObservableList<String> = ObservableArrayList()
    val secondaryTextItemsLiveData = p_2<List<String>>()
    val calendarEvents: ObservableList<CalendarEvent> = ObservableArrayList()
    val calendarEventsLiveData = p_2<List<CalendarEvent>>()

    /**
     * Errors go to handleError and progress is hidden either way; notesText is not cleared here.
     */
    fun deleteNote() {
        calendar ?: return
        navigator?.showProgress()
        viewModelScope.launch {
            try {
                dataManager.deleteCalendarNotes(calendar!!)
            } catch (e: Exception) {
                handleError(e)
            }
            navigator?.hideProgress()
        }
    }

    /**
     * calCell.month is treated as 1-based: a month of 3 becomes Calendar.MONTH 2, which is March.
     */
    fun setCalendarCellItem(cell: CalendarCellItem) {
        this.calendarCellItem = cell
        this.calendar = Calendar.getInstance()
        calendar?.apply {
            set(Calendar.YEAR, calendarCellItem!!.calCell.year)
            set(Calendar.MONTH, calendarCellItem!!.calCell.month - 1)
            set(Calendar.DATE, calendarCellItem!!.calCell.day)
        }

        // Publishing the date switches calendarNotes2Flow and calendarEventsFlow to this day.
        eventDateChannel.value = calendar

        val locale = LocaleHelper.getLocale(dataManager.getContext())
        // The text is the full weekday name for the app locale, a comma, then the locale's
        // medium-length date.
        val dateFormat =
            SimpleDateFormat("EEEE, ", locale).format(this.calendar!!.time) + SimpleDateFormat.getDateInstance(
                DateFormat.MEDIUM,
                locale
            ).format(calendar!!.time)

        //Set default strings
        dateText.set(dateFormat)
        dayText.set(calendarCellItem!!.calCell.day.toString())

        //Number of days thing
        val now = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Both sides are cut to midnight so the gap is whole days, give or take a clock change,
        // which rounding absorbs. A cell dated tomorrow gives about 86,400,000 ms, which is 1 day
        // and the "tomorrow" text.
        val diff = ((calendar!!.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }).timeInMillis - now.timeInMillis
        // A cell two days back gives about -172,800,000 ms, which rounds to -2 and reaches the
        // days-ago branch with 2.
        val days = Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1))

        // Every branch shows the relative day, so showRelativeDay stays true after any cell is
        // set.
        if (days == 0L) {
            // Today
            relativeDayText.set(getString(R.string.calendar_cell_details_today))
            showRelativeDay.set(true)
        } else if (days > 0) {
            if (days == 1L)
                relativeDayText.set(getString(R.string.calendar_cell_details_tomorrow))
            else
                relativeDayText.set(getFormattedString(R.string.calendar_cell_details_days_to_go, days))

            showRelativeDay.set(true)
        } else {
            if (days == -1L)
                relativeDayText.set(getString(R.string.calendar_cell_details_yesterday))
            else
                relativeDayText.set(getFormattedString(R.string.calendar_cell_details_days_ago, days * -1))
            showRelativeDay.set(true)
        }

        // The single current cell is wrapped in a list for calendarCellItemsLiveData.
        ArrayList<CalendarCellItem>().apply {
            calendarCellItem?.let {
                add(it)
            }
        }.run {
            calendarCellItemsLiveData.i(this)
        }


        //Set holidays
        val festDays: List<FestDay>? = calendarCellItem!!.calCell.festDays
        // A null or empty list hides the section; otherwise each FestDay is wrapped in a
        // FestDayItem.
        if (!festDays.isNullOrEmpty()) {
            viewModelScope.launch {
                festDayItemsLiveData.i(festDays.map { FestDayItem(it) })
                showFestDays.set(true)
            }
        } else {
            showFestDays.set(false)
        }


        // The birthdays section is shown only when the list is non-empty.
        val birthdays = calendarCellItem!!.birthdays
        birthdaysLiveData.j(birthdays)
        showBirthdays.set(birthdays.isNotEmpty())

        val calendarEventList = calendarCellItem!!.calendarEventList
        // This launch calls a method that launches its own coroutine, so the events UI updates
        // after this method returns.
        this.viewModelScope.launch {
            updateCalendarCellCalendarEventsIfNecessary(calendarEventList)
        }


        showDetails.set(true)

        // The loading state ends here, before the launched fest day and event coroutines have run.
        setDataLoaded(true)
        setLoading(false)
    }

    /**
     * The events section is shown in both branches. With no events, the button reads add_event
     * when bm.a_2.g returns true for READ_CALENDAR and show_events otherwise. With events, the
     * list is published and the button reads add_event.
     */
    fun updateCalendarCellCalendarEventsIfNecessary(events: List<CalendarEvent>) {
        viewModelScope.launch {
            showEventsSection.set(true)
            if (events.isEmpty()) {
                showEventsSection.set(true)

                if (bm.a_2.g(
                        dataManager.getContext(),
                        arrayOf(Manifest.permission.READ_CALENDAR)
                    )
                ) {
                    val text = getString(R.string.add_event)
                    eventsButtonText.set(text)
                } else {
                    val text = getString(R.string.show_events)
                    eventsButtonText.set(text)
                }
                showEventList.set(false)
            } else {
                showEventsSection.set(true)
                showEventList.set(true)


                calendarEventsLiveData.i(events)

                val text = getString(R.string.add_event)
                eventsButtonText.set(text)
            }
        }
    }

    /**
     * A null note or one with empty text clears calendarNotes, the note and sync texts and hides
     * the reminder, skipping the sync branch. Otherwise the note is stored and its reminder flags
     * are copied.
     */
    fun updateCalendarNotesUi(calendarNote: CalendarNotes2?) {
        viewModelScope.launch {
            // Set notes data
            val preferences: ReminderSettingsPreferences = dataManager.getReminderSettingsPreferences()
            val note = calendarNote
            if (note == null || TextUtils.isEmpty(note.notes)) {
                calendarNotes = null
                notesText.set("")
                lastSyncText.set("")
                showReminder.set(false)
                return@launch
            }
            calendarNotes = note

            notesText.set(note.notes)

            // When this flag differs from the current value, setting it fires the callback added
            // in init.
            reminderEnabled.set(calendarNote.isReminderEnabled)
            reminderSupported.set(calendarNote.isReminderFunctionSupported())

            reminderSettingsText.set("${getString(R.string.pref_reminder_notes)} ${getString(R.string.iconify_settings)}")

            // When reminders are off in the preferences, the section still shows with an
            // alert-colored summary. When they are on, the summary comes from dataManager, and an
            // empty summary also sets reminderSupported to false and shows the days-to-remind
            // label with a dash.
            if (!preferences.reminderEnabled) {
                showReminder.set(true)
                reminderSummaryColor.set(R.color.alert_text_color)
                reminderSummaryText.set(getString(R.string.pref_reminder_summary_not_enabled))
            } else {
                //Check if this is reminder-enabled date and if is then show the section with days to remind
                showReminder.set(true)
                val value = dataManager.getReminderNotesSummary()
                if (!TextUtils.isEmpty(value)) {
                    reminderSummaryColor.set(R.color.text_secondary)
                    reminderSummaryText.set(value)
                } else {
                    reminderSupported.set(false)
                    reminderSummaryColor.set(R.color.alert_text_color)
                    val daysToNotify = getString(R.string.pref_reminder_days_to_remind_notes)
                    reminderSummaryText.set("${daysToNotify}: -")
                }
            }

            // Positive means a recorded save, negative a failed save, and zero leaves the text
            // empty.
            if (lastSyncTime > 0) {
                lastSyncText.set(
                    getFormattedString(
                        R.string.data_last_sync,
                        "${DateFormatter.format(Date(lastSyncTime), getString(R.string.date_format_pattern))} ${
                            DateFormatter.format(
                                Date(lastSyncTime),
                                "h:mm a"
                            )
                        }"
                    )
                )
                lastSyncColor.set(R.color.text_secondary)
            } else if (lastSyncTime < 0) {
                lastSyncText.set("${getString(R.string.iconify_alert_circle)} ${getString(R.string.data_sync_error)}")
                lastSyncColor.set(R.color.error_color)
            } else {
                lastSyncText.set("")
            }
        }
    }

    /**
     * Does nothing while calendar is null or when notes equal the shown notesText. Empty notes
     * delete the day's note, and other text is saved. Only the save path updates lastSyncTime: the
     * current time on success and -1 on failure.
     */
    fun updateNotes(
        notes: String
    ) {
        calendar ?: return
        if (!TextUtils.equals(
                notes,
                notesText.get()
            )
        ) {
            navigator?.showProgress()
            k00.a_2.c.a("Notes are not equal")
            if (TextUtils.isEmpty(notes)) {
                viewModelScope.launch {
                    try {
                        dataManager.deleteCalendarNotes(calendar!!)
                    } catch (e: Exception) {
                        handleError(e)
                    }
                    navigator?.hideProgress()
                }
            } else {
                viewModelScope.launch {
                    // A loaded note keeps its own reminder flag; a new note takes
                    // reminderNotesEnabledByDefault. calendarNotes is read when the coroutine
                    // runs, not when updateNotes was called.
                    val reminderNotesEnabled = if (calendarNotes != null) calendarNotes!!.isReminderEnabled
                    else {
                        //Get default recommended setting of auto reminder
                        val prefs = dataManager.getReminderSettingsPreferences()
                        prefs.reminderNotesEnabledByDefault
                    }
                    try {
                        dataManager.saveCalendarNotes(calendar!!, notes, reminderNotesEnabled)
                        lastSyncTime = System.currentTimeMillis()
                    } catch (e: Exception) {
                        handleError(e)
                        lastSyncTime = -1
                    }
                    navigator?.hideProgress()

                }
            }
        }
    }
}
