/*
 * Builds one month's cell list for the interactive calendar from a request: it picks the cells
 * named by date labels, puts a seven-cell weekday header in front of them and passes the list to
 * fillCalendarCells. Style 2 first runs the list through cellsForLabels and also loads events
 * sized by the filled cell count. Other styles blank out-of-month cells and return no events.
 */
package app.calendar.data

import com.velrobex.calendardatamodel.model.CalCell

@Suppress("FunctionNaming")
internal suspend fun CalendarRepository.monthCells(request: MonthRequest): DataResult<InteractiveCalendarMonthData> {
    val selectedCells = mutableListOf<CalCell>()
    val allCells = request.month?.calCells ?: emptyList()
    // Each label yields exactly one cell, in label order. A label with no matching cell, or a
    // request with no month, gets a CalCell(true) placeholder, which keeps one entry per label.
    request.labels.forEach { label ->
        // Labels are dates written as yyyyMMdd
        val matching = allCells.find { cell ->
            val cellMonth = if (cell.month < 10) "0${cell.month}" else cell.month.toString()
            val cellDay = if (cell.day < 10) "0${cell.day}" else cell.day.toString()
            "${cell.year}$cellMonth$cellDay" == label
        }
        selectedCells.add(matching ?: CalCell(true))
    }
    var weekday = request.settings.calendarFirstDayOfWeek
    val prefixCells = mutableListOf<CalCell>()
    // The header starts at calendarFirstDayOfWeek and wraps from 7 back to 1, so a start of 7
    // gives 7,1,2,3,4,5,6.
    repeat(7) {
        prefixCells.add(CalCell(weekday))
        weekday = if (weekday == 7) 1 else weekday + 1
    }
    // Label cells follow the seven header cells, so label i sits at index i + 7.
    prefixCells.addAll(selectedCells)

    return if (request.settings.calendarStyle != 2) {
        val prefixedCells = if (prefixCells.isNotEmpty()) {
            for (cellIndex in prefixCells.indices) {
                // Any cell with a nonzero type from a month other than targetMonth becomes a
                // CalCell(true) placeholder. Only the month is compared, not the year.
                if (prefixCells[cellIndex].type != 0 &&
                    prefixCells[cellIndex].month != request.targetMonth
                ) {
                    prefixCells[cellIndex] = CalCell(true)
                }
            }
            prefixCells
        } else {
            prefixCells
        }
        DataResult
            .success(
                InteractiveCalendarMonthData(
                    year = request.targetYear,
                    month = request.targetMonth,
                    calCellItems = fillCalendarCells(prefixedCells, request.settings, request.cachedMonths),
                    yunoEvents = emptyList(),
                    cachedMonths = request.cachedMonths,
                    accountSettings = request.settings,
                ),
            )
    } else {
        if (prefixCells.isEmpty()) {
            val items = fillCalendarCells(prefixCells, request.settings, request.cachedMonths)
            val yunoEvents = loadYunoEvents(
                request.targetYear,
                request.targetMonth,
                items.size,
            )
            DataResult
                .success(
                    InteractiveCalendarMonthData(
                        year = request.targetYear,
                        month = request.targetMonth,
                        calCellItems = items,
                        yunoEvents = yunoEvents,
                        cachedMonths = request.cachedMonths,
                        accountSettings = request.settings,
                    ),
                )
        } else {
            try {
                val items = fillCalendarCells(
                    cellsForLabels(request.targetMonth, prefixCells, request.labels),
                    request.settings,
                    request.cachedMonths,
                )
                val yunoEvents = loadYunoEvents(
                    request.targetYear,
                    request.targetMonth,
                    items.size,
                )
                DataResult
                    .success(
                        InteractiveCalendarMonthData(
                            year = request.targetYear,
                            month = request.targetMonth,
                            calCellItems = items,
                            yunoEvents = yunoEvents,
                            cachedMonths = request.cachedMonths,
                            accountSettings = request.settings,
                        ),
                    )
            } catch (error: IndexOutOfBoundsException) {
                // Only an index error becomes an error result; any other exception propagates to
                // the caller.
                DataResult.error(error)
            }
        }
    }
}
