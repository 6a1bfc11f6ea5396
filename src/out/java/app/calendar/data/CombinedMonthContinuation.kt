/*
 * Streams CombinedMonthState values for one requested month. The cell grid is computed once up
 * front. A month-data flow and four detail flows, each restarted when either source flow emits,
 * are then combined into state snapshots. Nothing reaches the collector until every one of these
 * flows has emitted at least once.
 */
package app.calendar.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Runs as long as the combined flow stays active, since emitAll suspends until that flow
 * completes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("FunctionNaming")
internal suspend fun FlowCollector<CombinedMonthState>.combinedMonth(
    repository: CalendarRepository,
    firstFlow: Flow<*>,
    secondFlow: Flow<*>,
    request: MonthRangeRequest,
) {
    val month = request.month
    val year = request.year
    val settings = request.settings

    val weekday = settings.calendarFirstDayOfWeek
    // Only the value 2 switches the cell layout; every other style is passed as false.
    val isCalendarStyle2 = settings.calendarStyle == 2
    // The cell lookup receives month - 1, while monthsFlow below receives month unchanged.
    val monthCells = repository.getMonthCells(year, month - 1, weekday, isCalendarStyle2)

    val dataFlow = repository.monthDataSource.monthsFlow(monthCells, year, month)
    // Each detail flow is reloaded whenever either source flow changes
    val holidaysFlow = combine(firstFlow, secondFlow) { first, second -> first to second }
        .flatMapLatest { repository.holidaysFor(it) }
    // flatMapLatest cancels a still-running lookup when a newer pair arrives, so results for
    // outdated inputs are dropped.
    val notesFlow = combine(firstFlow, secondFlow) { first, second -> first to second }
        .flatMapLatest { repository.notesFor(it) }
    val birthdaysFlow = combine(firstFlow, secondFlow) { first, second -> first to second }
        .flatMapLatest { repository.birthdaysFor(it) }
    val eventsFlow = combine(firstFlow, secondFlow) { first, second -> first to second }
        .flatMapLatest { repository.eventsFor(it) }
    // Details are ordered holidays, notes, birthdays, events. flowOn moves only these upstream
    // lookups to IO.
    val detailsFlow = combine(holidaysFlow, notesFlow, birthdaysFlow, eventsFlow) { holidays, notes, birthdays, events ->
        listOf(holidays, notes, birthdays, events)
    }.flowOn(Dispatchers.IO)

    // Year, month, settings and cells stay fixed for the whole collection; only monthData and
    // details change between emitted states.
    emitAll(
        combine(dataFlow, detailsFlow) { monthData, details ->
            CombinedMonthState(
                year = year,
                month = month,
                accountSettings = settings,
                calCellItems = monthCells,
                monthData = monthData,
                details = details,
            )
        },
    )
}
