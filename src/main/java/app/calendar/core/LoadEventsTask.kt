package app.calendar.core

import app.calendar.data.CalendarRepository
import app.calendar.util.IntArrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The year and month go unchanged to YearArrayLoader.
 */
suspend fun loadEventsTask(viewModel: MainViewModel, year: Int, month: Int) {
    // The array is built on the calling dispatcher, then handed to the main thread
    val yearArray = IntArrays.toIntArray((viewModel.dataManager as CalendarRepository).availableYears)
    // YearArrayLoader always runs on the main thread, whatever dispatcher called this.
    withContext(Dispatchers.Main) {
        (YearArrayLoader(viewModel, yearArray, year, month, null) as suspend CoroutineScope.() -> Any).invoke(this)
    }
}
