/*
 * Builds reactive state for a holiday list. Selected months, year and date start from stored
 * preferences or navigation arguments. They then feed combined StateFlows that pair the
 * repository's holidays with a month filter, a yearly summary and any enabled custom holidays.
 * Selected months are loaded once and written back on every change, and setYear clears the date
 * before moving the year. Declaration order matters, because each init block reads flows declared
 * above it.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.velrobex.indonesiacalendar.R
import data.AppDataManager
import data.DataManager
import holidays.HolidaySummary
import holidays.Settings
import holidays.UiState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import repository.RepositoryImpl
import sharing.defaultSharingStarted
import text.MonthItem
import utils.formatDate

@OptIn(ExperimentalCoroutinesApi::class)
class HolidayViewModel(savedStateHandle: SavedStateHandle, dataManager: DataManager) : BaseViewModel(dataManager) {
    /**
     * Both casts throw ClassCastException at construction unless dataManager is an AppDataManager
     * whose repository is a RepositoryImpl; the list stays empty until the first emission.
     */
    val holidaysFlow: StateFlow<List<Holiday>> = ((dataManager as AppDataManager).repository as RepositoryImpl).holidays()
        .stateIn(viewModelScope, defaultSharingStarted, emptyList())

    val monthSimpleDateFormat = SimpleDateFormat("MMMM", (dataManager as AppDataManager).currentLocale())
    /**
     * Index 0 is the all-months entry, so 0-based month m sits at index m + 1, giving 13 items.
     */
    val months = arrayListOf<MonthItem>().apply {
        add(MonthItem.All(R.string.all_months))
        // Pinning the day to 1 keeps set(MONTH) from rolling over: on the 31st, setting February
        // would otherwise land in March and repeat its name.
        val cal = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        for (month in 0 until 12) {
            cal.set(Calendar.MONTH, month)
            val monthName = monthSimpleDateFormat.format(cal.time)
            add(MonthItem.Named(monthName))
        }
    }
    private val monthMutable = MutableStateFlow<List<Int>>(emptyList())
    val monthState: StateFlow<List<Int>> = monthMutable.asStateFlow()

    private val yearMutable: MutableStateFlow<Int>
    val yearState: StateFlow<Int>

    private val dateMutable: MutableStateFlow<String?>
    val dateState: StateFlow<String?>

    init {
        viewModelScope.launch {
            // Replaces the empty starting list with the stored selection once it has loaded.
            monthMutable.value = (dataManager as AppDataManager).selectedHolidayMonths()
        }
        viewModelScope.launch {
            // A StateFlow collector receives the current value first and then each later distinct
            // value, and each one is saved.
            monthState.collect { selectedMonths ->
                (dataManager as AppDataManager).saveSelectedHolidayMonths(selectedMonths)
            }
        }
        val year = savedStateHandle.get<String>("year")?.toIntOrNull() ?: Calendar.getInstance()
            .get(Calendar.YEAR)
        yearMutable = MutableStateFlow(year)
        yearState = yearMutable.asStateFlow()
        val date = savedStateHandle.get<String>("date") ?: Calendar.getInstance().formatDate("yyyyMMdd")
        dateMutable = MutableStateFlow(date)
        dateState = dateMutable.asStateFlow()
    }

    val holidayCache = HashMap<Int, List<Holiday>>()
    val dayCache = HashMap<String, Day>()
    val eventCache = HashMap<String, Event>()

    val settingsFlow: StateFlow<Settings> = (dataManager as AppDataManager).settingsFlow()
        .map { Settings.from(it) }
        .stateIn(viewModelScope, defaultSharingStarted, Settings.DEFAULT)

    val uiStateFlow: StateFlow<HolidaySummary>
    val combinedFlow: StateFlow<UiState>

    init {
        // transformLatest cancels a filtering pass that is still running when months or holidays
        // change again.
        val filteredHolidays = combine(monthState, holidaysFlow) { selectedMonths, holidays ->
            Pair(selectedMonths, holidays)
        }.transformLatest { (selectedMonths, holidays) ->
            emit((dataManager as AppDataManager).filterHolidays(holidays, selectedMonths))
        }.stateIn(viewModelScope, defaultSharingStarted, emptyList())

        uiStateFlow = combine(monthState, yearState) { selectedMonths, year ->
            (dataManager as AppDataManager).holidaySummary(year, selectedMonths)
        }.stateIn(viewModelScope, defaultSharingStarted, HolidaySummary.EMPTY)

        // dateState.value is read only when another input emits, so a date change alone produces
        // no new UiState; custom holidays become an empty list while the enabled flag is false.
        combinedFlow = combine(
            monthState,
            yearState,
            holidaysFlow,
            filteredHolidays,
            combine(
                (dataManager as AppDataManager).customHolidaysFlow(),
                (dataManager as AppDataManager).customHolidaysEnabledFlow,
            ) { customHolidays, enabled ->
                if (enabled) customHolidays else emptyList()
            },
        ) { selectedMonths, year, holidays, filtered, customHolidays ->
            UiState(selectedMonths, year, holidays, filtered, customHolidays, dateState.value)
        }.stateIn(viewModelScope, defaultSharingStarted, UiState.EMPTY)
    }

    fun setYear(year: Int) {
        // The date is cleared before the year changes, so a state rebuilt for the new year does
        // not carry the old date.
        dateMutable.value = null
        yearMutable.value = year
    }
}
