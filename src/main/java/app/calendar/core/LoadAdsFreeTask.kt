/*
 * Loads the ads-free state through the repository behind calendarDataSource, passing false.
 */
package app.calendar.core

import app.calendar.data.CalendarRepository

suspend fun loadAdsFreeTask(viewModel: MainViewModel) {
    (viewModel.calendarDataSource as CalendarRepository).adsRepository.loadAdsFree(false)
}
