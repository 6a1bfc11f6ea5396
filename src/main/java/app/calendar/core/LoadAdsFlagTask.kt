/*
 * Loads the ads flag through the repository behind calendarDataSource, passing false.
 */
package app.calendar.core

import app.calendar.data.CalendarRepository

suspend fun loadAdsFlagTask(viewModel: MainViewModel) {
    (viewModel.calendarDataSource as CalendarRepository).adsRepository.loadAdsFlag(false)
}
