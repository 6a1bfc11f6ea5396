/*
 * Holds the state for a notes screen: calendar notes loaded from the DataManager, the chosen year
 * and date, dialog and search state, and the notes sync status. Note changes go through
 * mutableNotes, which feeds selectedNotes, groupedNotes and yearNotes, so reloading it after a
 * save refreshes all of them. The year and date start from navigation arguments in the
 * SavedStateHandle and change through setYear, selectDate and saveNote. groupNotesByMonth turns
 * the flat list into month-headed groups for display, and saveNote writes the text for the
 * dialog's date before reloading the full list.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseComposeViewModel
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import data.AppDataManager
import data.DataManager
import dates.formatDate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.calendar.navigation.NavControllerNavigator
import notes.AddEditNotesDialogUiData
import notes.NotesSyncLoading
import notes.SearchLoading
import notes.YearNotesLoading
import sharing.DefaultSharingStarted

class NotesComposeViewModel(
    /**
     * Used to fetch the argument values from the navigation graph.
     */
    savedStateHandle: SavedStateHandle,
    navControllerNavigator: NavControllerNavigator,
    dataManager: DataManager
) : BaseComposeViewModel(dataManager) {
    /**
     * Exposes the injected navigator so the screen can drive navigation through the view model.
     */
    val navigator: NavControllerNavigator = navControllerNavigator

    // --- 1. NOTES SOURCE OF TRUTH ---
    private val mutableNotes = MutableStateFlow<List<CalendarNotes2>>(emptyList())
    val notes = mutableNotes.asStateFlow()

    private val mutableSelectedNotes = MutableStateFlow<List<CalendarNotes2>>(emptyList())
    val selectedNotes = mutableSelectedNotes.asStateFlow()

    /**
     * Keyed by year; setYear sets an entry to true only when one is already present for that year.
     */
    val selectionFlags = hashMapOf<Int, MutableStateFlow<Boolean>>()

    /**
     * The first coroutine loads every note once; the second keeps selectedNotes equal to whatever
     * notes holds after each change.
     */
    init {
        viewModelScope.launch {
            mutableNotes.value = dataManager.getAllCalendarNotes()
        }
        viewModelScope.launch {
            notes.collect { mutableSelectedNotes.value = it }
        }
    }

    // --- 2. STATE MANAGEMENT (Compose) ---
    private val mutableYear = MutableStateFlow(savedStateHandle.get<String>("year")?.toIntOrNull() ?: Calendar.getInstance().get(Calendar.YEAR))
    /**
     * Starts from the "year" navigation argument parsed as an Int, falling back to the current
     * year when the argument is absent or not numeric.
     */
    val year = mutableYear.asStateFlow()

    /**
     * Dates are yyyyMMdd strings; without a "date" argument this is today.
     */
    private val mutableDate = MutableStateFlow(savedStateHandle.get<String>("date") ?: Calendar.getInstance().formatDate("yyyyMMdd"))
    val date = mutableDate.asStateFlow()

    private val mutableSearchQuery = MutableStateFlow("")
    val searchQuery = mutableSearchQuery.asStateFlow()

    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading = mutableIsLoading.asStateFlow()

    /**
     * flatMapLatest rebuilds the grouping whenever the notes or the year change. When the selected
     * year is not the current calendar year, the month headers carry the year as well.
     */
    val groupedNotes: StateFlow<List<Pair<String, ArrayList<CalendarNotes2>>>> =
        notes.flatMapLatest { notesList ->
            year.map { year ->
                val lang: String = Locale.getDefault().language
                val isYearNotes = Calendar.getInstance().get(Calendar.YEAR) != year
                groupNotesByMonth(isYearNotes, notesList, lang).toList()
            }
        }.stateIn(
            scope = viewModelScope,
            started = DefaultSharingStarted,
            initialValue = emptyList()
        )

    /**
     * Requires the DataManager to be an AppDataManager. Each change of user or sync setting
     * restarts the status flow; an error is passed to recordException and the flow ends, leaving
     * the last value held.
     */
    val notesSyncStatus = (dataManager as AppDataManager).let { appDataManager ->
        combine(
            appDataManager.sessionManager.state,
            appDataManager.syncSetting.state
        ) { user, syncEnabled ->
            user to syncEnabled
        }.flatMapLatest { (user, syncEnabled) ->
            dataManager.getNotesSyncStatus(user, syncEnabled)
        }.catch { throwable ->
            dataManager.recordException(throwable)
        }.stateIn(viewModelScope, DefaultSharingStarted, NotesSyncLoading)
    }

    var isInitialized = true

    /**
     * Emits SearchLoading while loading, otherwise the query string.
     */
    val searchState = combine(searchQuery, isLoading) { query, loading ->
        if (loading) SearchLoading else query
    }.stateIn(viewModelScope, DefaultSharingStarted, SearchLoading)

    /**
     * Emits YearNotesLoading while loading, otherwise only the notes whose calendar falls in the
     * selected year.
     */
    val yearNotes = combine(notes, year, isLoading) { notesList, year, loading ->
        if (loading) YearNotesLoading
        else notesList.filter { it.calendar.get(Calendar.YEAR) == year }
    }.stateIn(viewModelScope, DefaultSharingStarted, YearNotesLoading)

    private val mutableEditingNote = MutableStateFlow<CalendarNotes2?>(null)
    val editingNote = mutableEditingNote.asStateFlow()

    // UI state for the dialog inputs
    private val mutableAddEditNotesDialogUiData = MutableStateFlow(AddEditNotesDialogUiData(false, LocalDate.now(), ""))
    val addEditNotesDialogUiData = mutableAddEditNotesDialogUiData.asStateFlow()

    /**
     * A rendezvous channel suspends each send until a collector takes the event, and receiveAsFlow
     * hands each event to a single collector.
     */
    private val uiEventChannel : Channel<String> = Channel(Channel.RENDEZVOUS)
    val uiEvents = uiEventChannel.receiveAsFlow()

    // Delete Dialog visibility state
    private val mutableShowDeleteDialog = MutableStateFlow(false)
    val showDeleteDialog = mutableShowDeleteDialog.asStateFlow()


    // --- 3. UI ACTIONS ---
    fun selectDate(calendar: Calendar) {
        (view as BaseComposeActivity?)?.showLoading()
        viewModelScope.launch {
            mutableDate.value = calendar.formatDate("yyyyMMdd")
        }
    }


    /**
     * Skips the update when the list is already empty, so collectors see no extra emission.
     */
    fun clearNotes() {
        if(notes.value.isNotEmpty()){
            viewModelScope.launch {
                mutableNotes.value = emptyList()
            }
        }
    }

    fun clearDialogInput() {
        // Hides the dialog while keeping its date and text.
        mutableAddEditNotesDialogUiData.update { addEditNotesDialogUiData.value.copy(isVisible = false) }
    }

    fun hideDeleteDialog() {
        mutableShowDeleteDialog.value = false
    }

    fun setYear(year: Int) {
        selectionFlags[year]?.value = true
        mutableYear.value = year
    }

    /**
     * Groups the notes under month headers, prefixed with the year when [isForYearNotes] is set.
     */
    fun groupNotesByMonth(isForYearNotes: Boolean, notesList: List<CalendarNotes2>, language: String): LinkedHashMap<String, ArrayList<CalendarNotes2>> {
        // LinkedHashMap keeps groups in the order their first notes appear. When a month reappears
        // after a different one, its notes join the earlier list under the same key.
        val map: LinkedHashMap<String, ArrayList<CalendarNotes2>> = LinkedHashMap()
        // -1 matches no calendar month or year, so the first note with text always opens a group.
        var previousMonth = -1
        var previousYear = -1
        var key = ""
        val isChinese = language.startsWith("zh")

        notesList.forEach { note ->
            val text = note.notes
            /**
             * Only add notes which have an associated memo.
             */
            if (!TextUtils.isEmpty(text)) {
                val month = note.calendar.get(Calendar.MONTH)
                val year = note.calendar.get(Calendar.YEAR)
                // A group key is built only when the month or year changes from the previous note.
                // For notes in January, January, February, January, the keys are January then
                // February, and the last note goes back into the January list, giving 3 and 1.
                if (month != previousMonth || year != previousYear) {
                    // Chinese locales get the numeric month with the 月 suffix; other languages get
                    // the full month name.
                    val dateFormat: DateFormat = if (isChinese) SimpleDateFormat("M月", Locale(language))
                     else SimpleDateFormat("MMMM", Locale(language))

                    if (isForYearNotes) {
                        // The year and month are separated by two spaces.
                        key = "$year  ${dateFormat.format(note.calendar.time)}"
                    } else {
                        key = dateFormat.format(note.calendar.time) //Month
                    }

                    map.getOrPut(key) { arrayListOf<CalendarNotes2>() }
                    previousMonth = month
                    previousYear = year
                }
                // Adds a new CalendarNotes2 built from the note's date key, text and reminder
                // fields.
                map.get(key)?.add(
                    CalendarNotes2(
                        dateKey = note.dateKey,
                        notes = note.notes,
                        isReminderEnabled = note.isReminderEnabled,
                        latestReminderPossible = note.latestReminderPossible,
                        isReminderFunctionSupported = note.isReminderFunctionSupported
                    )
                )
            }
        }
        return map
    }



    /**
     * Order matters: the keyboard is hidden and loading shown first, the date is set from the
     * dialog before the coroutine reads it, and loading is dismissed only after the list is
     * reloaded.
     */
    fun saveNote(notesText: String) {
        //Hide keyboard.
        val activity = (view as BaseComposeActivity?)
        activity?.let {
            val focusedView = it.getCurrentFocus()
            if (focusedView != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }

        (view as BaseComposeActivity?)?.showLoading()

        // The dialog's LocalDate becomes a yyyyMMdd string, the same form selectDate uses.
        mutableDate.update { _ ->
            addEditNotesDialogUiData.value.date
                .format(DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault()))
        }

        viewModelScope.launch {
            dataManager.saveCalendarNotes(date.value, notesText)
            // Reloading the full list pushes the saved note into groupedNotes, yearNotes and
            // selectedNotes.
            mutableNotes.value = dataManager.getAllCalendarNotes()
            (view as BaseComposeActivity?)?.dismissLoading()
        }
    }
}
