/*
 * Runs the notes refresh block on the computation dispatcher rather than I/O, suspending until it
 * finishes.
 */
package app.calendar.data

import kotlinx.coroutines.withContext

internal suspend fun CalendarRepository.refreshNotes(forceRefresh: Boolean) {
    withContext(dataSources.computationDispatcher) {
        refreshNotesBlock(forceRefresh)
    }
}
