/*
 * Loads the ads config through the repository behind calendarDataSource, passing false.
 */
package app.calendar.core

import app.calendar.data.CalendarRepository

suspend fun loadAdsConfigTask(viewModel: MainViewModel) {
    (viewModel.calendarDataSource as CalendarRepository).adsRepository.loadAdsConfig(false)
}
