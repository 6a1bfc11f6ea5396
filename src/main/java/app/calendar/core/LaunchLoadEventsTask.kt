/*
 * Runs the event load on the IO dispatcher and suspends the caller until it completes.
 */
package app.calendar.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchLoadEventsTask(viewModel: MainViewModel, year: Int, month: Int) {
    withContext(Dispatchers.IO) {
        loadEventsTask(viewModel, year, month)
    }
}
