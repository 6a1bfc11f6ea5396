package app.calendar.core

import app.calendar.data.CalendarRepository
import app.calendar.util.IntArrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The eventsStart and eventsEnd bounds go unchanged to YearArrayLoader.
 */
suspend fun loadEventsTask(viewModel: MainViewModel, eventsStart: Int, eventsEnd: Int) {
    // The array is built on the calling dispatcher, then handed to the main thread
    val yearArray = IntArrays.toIntArray((viewModel.dataManager as CalendarRepository).eventIds)
    // YearArrayLoader always runs on the main thread, whatever dispatcher called this.
    withContext(Dispatchers.Main) {
        (YearArrayLoader(viewModel, yearArray, eventsStart, eventsEnd, null) as suspend CoroutineScope.() -> Any).invoke(this)
    }
}
