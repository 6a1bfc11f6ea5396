/*
 * Drives an interactive month calendar. Navigation arguments set the starting year, month, period
 * and preselected day. Year and month flows then feed the cell, header, holiday, event and title
 * StateFlows that the UI observes. Period 1 is a single month, and 2 and 3 are the long-weekend
 * views, switched by setYearMonth and selectPeriod. Cell clicks, zoomOut and the selection helpers
 * update the selection and zoom flows. Declaration order matters, because later init blocks read
 * flows declared above them.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import cells.label
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import data.AppDataManager
import data.DataManager
import data.Resource
import interactive.CalendarState
import interactive.HeaderState
import interactive.SelectionState
import interactive.Stage
import interactive.StageType
import interactive.TitleState
import interactive.ZoomState
import java.util.Calendar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavControllerNavigator
import screen.screenSize
import selection.SelectionStateType
import sharing.defaultSharingStarted
import utils.logEvent

@OptIn(ExperimentalCoroutinesApi::class)
class Interactive2ViewModel(
    savedStateHandle: SavedStateHandle,
    val navControllerNavigator: NavControllerNavigator,
    dataManager: DataManager,
) : BaseViewModel(dataManager) {

    /**
     * Holds the most recently launched load from setYearMonth or selectPeriod; each new load
     * replaces the reference.
     */
    var loadJob: Job? = null
    val screenWidth: Int
    val screenHeight: Int

    init {
        // The first two entries of screenSize are taken as width and height and are later passed
        // into HeaderState and CalendarState.
        val size = screenSize((dataManager as AppDataManager).context)
        screenWidth = size[0]
        screenHeight = size[1]
        viewModelScope.launch {
            // Collects only the first emission of the current year's holiday fetch and discards
            // it.
            fetchHolidaysForYear(Calendar.getInstance().get(Calendar.YEAR), false).firstOrNull()
        }
    }

    private val zoomMutable = MutableStateFlow(ZoomState.DISABLED)
    val zoomState: StateFlow<ZoomState> = zoomMutable.asStateFlow()

    private val yearMutable: MutableStateFlow<Int>
    val yearState: StateFlow<Int>

    private val monthMutable: MutableStateFlow<Int>
    val monthState: StateFlow<Int>

    private val periodMutable: MutableStateFlow<Int?>
    val periodState: StateFlow<Int?>

    val cellsFlow: StateFlow<List<CalendarCellItem>>

    private val selectedIndexMutable: MutableStateFlow<Int>
    val selectedIndexState: StateFlow<Int>

    val headerFlow: StateFlow<HeaderState>

    val calendarFlow: StateFlow<CalendarState>

    private val visibleMutable: MutableStateFlow<Boolean>

    val titleFlow: StateFlow<TitleState>

    private val selectionMutable: MutableStateFlow<SelectionState>
    val selectionState: StateFlow<SelectionState>

    private val stageMutable: MutableStateFlow<Stage>
    val stageState: StateFlow<Stage>

    init {
        val year = savedStateHandle.get<String>("year")?.toIntOrNull() ?: Calendar.getInstance()
            .get(Calendar.YEAR)
        yearMutable = MutableStateFlow(year)
        yearState = yearMutable.asStateFlow()

        // Elvis binds looser than +, so the 1 is added only to the 0-based Calendar month: in
        // March the fallback is 3, while a numeric argument is used as given. A non-numeric
        // "data", such as a long-weekend key, also falls back to the current month.
        val month = savedStateHandle.get<String>("data")?.toIntOrNull() ?: Calendar.getInstance()
            .get(Calendar.MONTH) + 1
        monthMutable = MutableStateFlow(month)
        monthState = monthMutable.asStateFlow()

        // The "data" argument holds either a month number or one of the long-weekend views
        val stringPeriod = savedStateHandle.get<String>("data")
        // For example "5" gives period 1, "long-weekend-2" gives 3, and a missing or unrecognised
        // argument gives null.
        val period = when {
            stringPeriod == null -> null
            stringPeriod == "long-weekend" -> 2
            stringPeriod == "long-weekend-2" -> 3
            stringPeriod.toIntOrNull() != null -> 1
            else -> null
        }
        periodMutable = MutableStateFlow(period)
        periodState = periodMutable.asStateFlow()
        // dayState is local and is read only once, to build the initial selection.
        val dayMutable = MutableStateFlow(savedStateHandle.get<String>("dayOfMonth")?.toIntOrNull())
        val dayState = dayMutable.asStateFlow()

        // A year or month change reloads the cells for that year and month.
        cellsFlow = combine(yearState, monthState) { year, month -> Pair(year, month) }.flatMapLatest { (year, month) ->
            (dataManager as AppDataManager).calendarCells(year, month)
        }.stateIn(viewModelScope, defaultSharingStarted, emptyList())

        selectedIndexMutable = MutableStateFlow(0)
        selectedIndexState = selectedIndexMutable.asStateFlow()

        // Reading zoomState here works only because zoomMutable is declared before this init
        // block.
        headerFlow = combine(yearState, (dataManager as AppDataManager).settingsFlow(), zoomState) { year, settings, zoom ->
            HeaderState(year, settings, zoom, screenWidth)
        }.stateIn(viewModelScope, defaultSharingStarted, HeaderState.EMPTY)

        calendarFlow = combine(yearState, (dataManager as AppDataManager).settingsFlow()) { year, settings ->
            Pair(year, settings)
        }.flatMapLatest {
            // The year and settings pair only triggers a restart; fetchCalendarCells builds its
            // result from the year and month flows themselves.
            fetchCalendarCells(yearState, monthState)
        }.stateIn(viewModelScope, defaultSharingStarted, CalendarState.EMPTY)

        visibleMutable = MutableStateFlow(true)
        // TitleState is rebuilt whenever visibility, period or year emits.
        titleFlow = combine(visibleMutable.asStateFlow(), periodState, yearState) { visible, period, year ->
            Triple(visible, period, year)
        }.flatMapLatest { (visible, period, year) ->
            flowOf(TitleState(year, period, visible))
        }.stateIn(viewModelScope, defaultSharingStarted, TitleState.EMPTY)

        // A single-date view preselects the given day as yyyyMMdd
        val initialSelection = dayState.value?.let { day ->
            periodState.value?.let { periodType ->
                if (periodType == 1) {
                    // Month and day are zero-padded to two digits, so month 3 and day 7 become
                    // "03" and "07" after the year; any other period, or no day argument, starts
                    // with no selection.
                    val selectedMonth = monthState.value
                    val monthText = if (selectedMonth < 10) "0$selectedMonth" else selectedMonth.toString()
                    val dayText = if (day < 10) "0$day" else day.toString()
                    SelectionState("${yearState.value}$monthText$dayText")
                } else {
                    SelectionState(null)
                }
            }
        } ?: SelectionState(null)
        selectionMutable = MutableStateFlow(initialSelection)
        selectionState = selectionMutable.asStateFlow()

        stageMutable = MutableStateFlow(Stage.Initial)
        stageState = stageMutable.asStateFlow()
    }

    suspend fun fetchCalendarCells(yearFlow: StateFlow<Int>, monthFlow: StateFlow<Int>): Flow<CalendarState> {
        val appDataManager = dataManager as AppDataManager
        // Re-emits the month's holidays when year, month, events or settings change, reading the
        // flows' current values; an error is reported and ends this flow.
        val holidayFlow = combine(
            yearFlow,
            monthFlow,
            appDataManager.eventsFlow(),
            appDataManager.settingsFlow(),
        ) { year, month, _, _ ->
            Pair(year, month)
        }.flatMapLatest {
            appDataManager.monthHolidays(yearFlow.value, monthFlow.value)
        }.catch {
            appDataManager.reportError(it)
        }
        // transformLatest cancels a monthEvents call that is still running when year or month
        // changes.
        val eventFlow = combine(yearFlow, monthFlow) { year, month ->
            Pair(year, month)
        }.transformLatest { (year, month) ->
            emit(appDataManager.monthEvents(year, month))
        }.catch {
            appDataManager.reportError(it)
        }
        // combine emits only after holidays, events, cells and zoom have each produced a value.
        return combine(holidayFlow, eventFlow, cellsFlow, zoomState) { holidays, events, cells, zoom ->
            CalendarState(holidays, events, cells, zoom, screenWidth)
        }
    }

    /**
     * Only exceptions thrown while obtaining the flow are caught, and they become a single-item
     * flow carrying Resource.error.
     */
    suspend fun fetchHolidaysForYear(year: Int, forceRefresh: Boolean) = try {
        (dataManager as AppDataManager).holidays(year, "", forceRefresh)
    } catch (e: Exception) {
        flowOf(Resource.error(e))
    }

    fun setYearMonth(year: Int, month: Int, forceLoad: Boolean) {
        // Reselecting the month already shown as period 1 does nothing, so no reload or selection
        // clear happens.
        if (yearState.value == year && monthState.value == month && periodState.value == 1) {
            return
        }
        viewModelScope.launch { clearSelection() }
        // Year, month and period 1 are set in one coroutine before the holiday fetch, and only the
        // fetch's first result is awaited.
        loadJob = viewModelScope.launch {
            yearMutable.value = year
            monthMutable.value = month
            periodMutable.value = 1
            fetchHolidaysForYear(year, forceLoad).firstOrNull()
        }
    }

    fun selectPeriod(year: Int, isNext: Boolean, clearSelectedData: Boolean) {
        // Within the same year, moving forward while on period 3 or back while on period 2 is a
        // no-op; otherwise isNext picks period 3 and !isNext picks period 2.
        if (yearState.value == year) {
            if (isNext && periodState.value == 3) {
                return
            }
            if (!isNext && periodState.value == 2) {
                return
            }
        }
        // The current selection's state is reset to NONE, and the selection is cleared entirely
        // only when clearSelectedData is true.
        viewModelScope.launch { updateSelectionState() }
        loadJob = viewModelScope.launch {
            if (clearSelectedData) {
                clearSelection()
            }
            yearMutable.value = year
            periodMutable.value = if (isNext) 3 else 2
        }
    }

    fun onCalendarCellClick(calendarCellItem: CalendarCellItem) {
        // Types 0 and 6 clear the selection, types 1 to 5 disable zoom and select the cell's
        // label, and any other type leaves state unchanged.
        when (calendarCellItem.item.type) {
            0 -> {
                // A null activity skips logging; an activity that is not a BaseComposeActivity
                // throws ClassCastException.
                this.activity?.let { (it as BaseComposeActivity).logEvent("Interactive Screen", "onCalendarCellClick VIEW_TYPE_WEEKDAY_LABEL") }
                selectionMutable.update { SelectionState(null) }
            }
            1, 2, 3, 4, 5 -> {
                zoomMutable.update { ZoomState.DISABLED }
                val label = calendarCellItem.label()
                this.activity?.let { (it as BaseComposeActivity).logEvent("Interactive Screen", "onCalendarCellClick $label") }
                selectionMutable.update { SelectionState(label) }
            }
            6 -> {
                this.activity?.let { (it as BaseComposeActivity).logEvent("Interactive Screen", "onCalendarCellClick VIEW_TYPE_EMPTY") }
                selectionMutable.update { SelectionState(null) }
            }
        }
    }

    fun clearSelection() {
        selectionMutable.update { SelectionState(null) }
    }

    fun updateSelectionState() {
        // Keeps the selection's other fields and sets only its state to NONE.
        selectionMutable.update { selectionState.value.copy(state = SelectionStateType.NONE) }
    }

    fun updateSelectionType() {
        // Keeps the selection's other fields and sets only its type to StageType.DEFAULT.
        selectionMutable.update { selectionState.value.copy(type = StageType.DEFAULT) }
    }

    fun zoomOut() {
        this.activity?.let { (it as BaseComposeActivity).logEvent("Interactive Screen", "zoomOut") }
        zoomMutable.update { ZoomState.DISABLED }
    }
}
