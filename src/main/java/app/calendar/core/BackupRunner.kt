/*
 * Runs a notes export to the given URI off the main thread and reports the outcome. On success the
 * attached activity gets an analytics event, loses its loading indicator and shows a message
 * dialog. Any exception, including a failed cast, is logged and passed to the view model.
 */
package app.calendar.core

import android.net.Uri
import app.calendar.analytics.logAnalyticsEvent
import app.calendar.data.CalendarRepository
import app.calendar.data.exportNotes
import app.calendar.logging.Logger
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupRunner(
    private val viewModel: MainViewModel,
    private val uri: Uri
) {

    suspend fun run() {
        try {
            val repository = viewModel.dataManager as CalendarRepository
            // A null export result becomes an IOException, so it takes the same catch path as a
            // thrown failure.
            withContext(Dispatchers.IO) { repository.exportNotes(uri) ?: throw java.io.IOException("Cannot write $uri") }
            val navigator = viewModel.navigator
            if (navigator != null) {
                val activity = navigator as Main2Activity
                logAnalyticsEvent(activity, "Notes and Birthdays", "Notes and Birthdays Backup Success")
                activity.dismissLoading()
                activity.showMessageDialog(activity.getString(2131953346), activity.getString(2131953347))
            }
        } catch (e: Exception) {
            Logger.error("Backup Error: $e")
            viewModel.handleError(e)
        }
    }
}
