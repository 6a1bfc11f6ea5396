/*
 * Gathers the holiday list for every available year using the repository's context and current
 * locale. Years are processed one after another. The data source must be a CalendarRepository, or
 * the cast throws.
 */
package app.calendar.core

import app.calendar.data.CalendarDataSource
import app.calendar.data.CalendarRepository
import app.calendar.region.RegionHolidays
import app.calendar.util.CalendarYears
import kotlinx.coroutines.flow.FlowCollector

class YearEntryLoader(
    private val dataSource: CalendarDataSource
) {

    // Emits an empty list first, then one (label, year, holidays) entry per available year.
    suspend fun load(collector: FlowCollector<List<Triple<String, Int, List<*>>>>) {
        collector.emit(emptyList())

        val repository = dataSource as CalendarRepository

        val yearList = CalendarYears.availableYears(repository.context)

        val result = ArrayList<Triple<String, Int, List<*>>>()

        yearList.forEach { year ->
            val holidays = RegionHolidays.forYear(repository.context, repository.currentLocale(), year)
            repository.languageCode()
            result.add(Triple(year.toString(), year, holidays))
        }

        // There is a single full emission after the loop; an empty year list makes this a second
        // empty list.
        collector.emit(result)
    }
}
