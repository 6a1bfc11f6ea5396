/*
 * Loads consent through the repository behind calendarDataSource, passing false.
 */
package app.calendar.core

import app.calendar.data.CalendarRepository

suspend fun loadConsentTask(viewModel: MainViewModel) {
    (viewModel.calendarDataSource as CalendarRepository).adsRepository.loadConsent(false)
}
