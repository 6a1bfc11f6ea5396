/*
 * Runs the timed refresh with the given timeout on the I/O dispatcher, suspending until done.
 */
package app.calendar.data

import kotlinx.coroutines.withContext

internal suspend fun CalendarRepository.timedRefresh(timeoutMillis: Long) {
    withContext(dataSources.ioDispatcher) {
        timedRefreshBlock(timeoutMillis)
    }
}
