/*
 * Maps one setting value to a flow of view state and forwards that flow's emissions into the
 * caller's collector, with the branch fixed by caseIndex. Most flag cases emit a fixed value when
 * the flag is off and otherwise combine repository flows of festivals, notes, birthdays, personal
 * events or the displayed month. Case 1 takes a numeric id, case 10 a date string, and any
 * unlisted index has no off branch. Each branch that reads data casts the data source to
 * CalendarRepository, so another implementation throws ClassCastException. Since emitAll suspends
 * until its flow completes, collect returns only when that flow ends.
 */
package app.calendar.core

import app.calendar.data.CalendarDataSource
import app.calendar.data.CalendarRepository
import app.calendar.data.emitBirthdays
import app.calendar.data.mergeFestivalSettings
import app.calendar.data.mergeFestivalSources
import app.calendar.entries.mergeEventLists
import app.calendar.events.PersonalEventRepositoryImpl
import app.calendar.events.eventsForMonth
import app.calendar.festival.filterFestivalsByRegion
import app.calendar.logging.Logger
import app.calendar.parseCalendar
import app.calendar.region.RegionSettings
import app.calendar.util.CalendarYears
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

// Each case index turns one account setting value into the flow that is forwarded to the collector.
class ViewVisibilityCollector(
    private val caseIndex: Int,
    private val dataSource: CalendarDataSource
) {

    /**
     * The value is cast differently per case, so a null or wrongly typed value throws; for
     * example, cases 2, 3, 5, 7 and 9 need a non-null Boolean.
     */
    suspend fun collect(value: Any?, collector: FlowCollector<Any?>) {
        when (caseIndex) {
            0 -> {
                val show = value as Boolean?
                Logger.debug("abcde dataManager.getAccountSettingsFlow().showFestivalsView: $show")

                // Both false and null count as hidden; the off state pairs false with a new empty
                // list.
                if (show != true) {
                    collector.emit(Pair(false, mutableListOf<Any>()))
                    return
                }

                val repository = dataSource as CalendarRepository

                val yearList = CalendarYears.availableYears(repository.context)

                val calendar = Calendar.getInstance()
                val language = repository.languageCode()
                val locale = repository.currentLocale()

                val festivals = repository.festivalRepository

                // Current-year festivals are requested only when that year is available; otherwise
                // a single empty list is supplied so combine still receives a first value from
                // this source.
                val festivalsOfCurrentYear = if (yearList.contains(calendar.get(Calendar.YEAR))) {
                    festivals.festivalsForYear(calendar.get(Calendar.YEAR))
                } else {
                    flowOf(emptyList())
                }

                // Same check for the following year: for current year Y, Y + 1 must be in the
                // list.
                val festivalsOfNextYear = if (yearList.contains(calendar.get(Calendar.YEAR) + 1)) {
                    festivals.festivalsForYear(calendar.get(Calendar.YEAR) + 1)
                } else {
                    flowOf(emptyList())
                }

                val region = RegionSettings.currentRegion()
                val regionFestivals = festivals.localSource.observeAll().mapLatest { filterFestivalsByRegion(it, region) }

                val entriesWithFlagsFlow = repository.accountSettings.store.changes()
                val preferences = repository.displayPreferences

                // combine emits only after all four sources have emitted once, then again on any
                // change. The nested combine merges the settings store with both display flags
                // before the festival sources are merged.
                val festivalRows = combine(
                    festivalsOfCurrentYear,
                    festivalsOfNextYear,
                    regionFestivals,
                    combine(
                        entriesWithFlagsFlow,
                        preferences.primaryFlag(),
                        preferences.secondaryFlag()
                    ) { entries, first, second -> mergeFestivalSettings(entries, first, second) }
                ) { current, next, inRegion, settings -> mergeFestivalSources(current, next, inRegion, settings) }
                    .mapLatest { repository.buildFestivalRows(it, language, locale) }

                // mapLatest drops a state build still in progress when newer rows arrive.
                collector.emitAll(festivalRows.mapLatest { toFestivalsViewState(it) })
            }

            1 -> {
                val id = (value as Number).toInt()
                // Only a positive id loads year entries; zero or a negative id emits one empty
                // list.
                if (id > 0) {
                    // The loader's initial empty emission reaches the collector before holiday
                    // loading starts.
                    collector.emitAll(flow<List<Triple<String, Int, List<*>>>> { YearEntryLoader(dataSource).load(this) })
                } else {
                    collector.emitAll(flowOf(emptyList<Any>()))
                }
            }

            2, 3, 5, 7, 9 -> {
                val flag = value as Boolean
                if (flag) {
                    // All five cases share the displayed-month flow and differ only in the mapper
                    // picked by caseIndex; an off flag emits a single null.
                    val monthFlow = (dataSource as CalendarRepository).displayedMonthFlow()
                    val mapped = when (caseIndex) {
                        2 -> monthFlow.mapLatest { monthTitleState(it) }
                        3 -> monthFlow.mapLatest { monthHeaderState(it) }
                        5 -> monthFlow.mapLatest { monthBannerState(it) }
                        7 -> monthFlow.mapLatest { monthLegendState(it) }
                        else -> monthFlow.mapLatest { monthFooterState(it) }
                    }
                    collector.emitAll(mapped)
                } else {
                    collector.emitAll(flowOf(null))
                }
            }

            4 -> {
                val showNotes = value as Boolean?
                Logger.debug("abcde dataManager.getAccountSettingsFlow().showNotesView: $showNotes")

                // Null counts as off, and the off pair keeps the flag as received, so it holds
                // either false or null.
                if (showNotes == true) {
                    val calendar = Calendar.getInstance()
                    val repository = dataSource as CalendarRepository

                    // flatMapLatest restarts notesViewFlow for each new (state, notes) pair and
                    // cancels the previous inner flow; every restart gets the same Calendar
                    // instance created above.
                    collector.emitAll(
                        combine(repository.notesState, repository.notesFlow()) { state, notes -> pairNotes(state, notes) }
                            .flatMapLatest { notesViewFlow(it, dataSource, calendar, showNotes) }
                    )
                } else {
                    collector.emitAll(flowOf(Pair(showNotes, emptyList<Any>())))
                }
            }

            6 -> {
                val showBirth = value as Boolean?
                Logger.debug("abcde dataManager.getAccountSettingsFlow().showBirthdayView: $showBirth")

                if (showBirth == true) {
                    val repository = dataSource as CalendarRepository
                    val birthdays = repository.birthdaysFlow("")
                    // Each birthday emission is turned into view state together with the flag.
                    collector.emitAll(
                        flow<Any?> { emitBirthdays(birthdays) }
                            .mapLatest { birthdayViewState(showBirth, it) }
                    )
                } else {
                    collector.emitAll(flowOf(Pair(showBirth, emptyList<Any>())))
                }
            }

            8 -> {
                val showPersonal = value as Boolean?
                Logger.debug("abcde dataManager.getAccountSettingsFlow().showPersonalEventsView: $showPersonal")
                if (showPersonal == true) {
                    val events = (dataSource as CalendarRepository).personalEventRepository as PersonalEventRepositoryImpl
                    val eventsState = events.eventsState
                    // onStart emits an empty list first, so combine can produce output from
                    // eventsState before detail loading finishes.
                    val eventItems = events.eventsFlow
                        .mapLatest { events.loadEventDetails(it) }
                        .mapLatest { events.toEventItems(it) }
                        .onStart { emit(emptyList()) }

                    collector.emitAll(
                        combine(eventsState, eventItems) { state, items -> mergeEventLists(state, items) }
                            .mapLatest { personalEventsViewState(showPersonal, it) }
                    )
                } else {
                    // The off state is a triple of the flag, false and a new empty list.
                    collector.emitAll(flowOf(Triple(showPersonal, false, ArrayList<Any>())))
                }
            }

            10 -> {
                val deltaNotesPayload = value as String?
                if (deltaNotesPayload != null) {
                    // If parseCalendar returns null, the current time in UTC is used, so any
                    // non-null payload still yields entries for some date.
                    val today = parseCalendar(deltaNotesPayload, ZoneId.of("UTC")) ?: Calendar.getInstance(
                        TimeZone.getTimeZone("UTC")
                    )
                    today.get(Calendar.YEAR)
                    collector.emitAll((dataSource as CalendarRepository).entriesForDate(today))
                } else {
                    // A null payload is forwarded once as null.
                    collector.emitAll(flowOf(deltaNotesPayload))
                }
            }

            else -> {
                // The flag, possibly null, is passed unchanged to eventsForMonth on every month or
                // event change.
                val show = value as Boolean?
                val repository = dataSource as CalendarRepository
                val monthFlow = repository.displayedMonthFlow()
                val events = repository.personalEventRepository as PersonalEventRepositoryImpl
                // Event changes and sync state are merged first, so a change in either one
                // recomputes the sources.
                val eventSources = combine(events.eventChanges, events.syncState) { changes, state ->
                    events.mergeEventSources(changes, state)
                }
                // combine waits until both the month flow and the merged sources have emitted
                // before it produces month events.
                collector.emitAll(combine(monthFlow, eventSources) { month, items -> eventsForMonth(month, items, show) })
            }
        }
    }
}
