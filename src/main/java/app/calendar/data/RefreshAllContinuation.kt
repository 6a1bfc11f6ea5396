/*
 * Runs the full refresh block on the I/O dispatcher, passing forceRefresh through.
 */
package app.calendar.data

import kotlinx.coroutines.withContext

internal suspend fun CalendarRepository.refreshAll(forceRefresh: Boolean) {
    withContext(dataSources.ioDispatcher) {
        refreshAllBlock(forceRefresh)
    }
}
