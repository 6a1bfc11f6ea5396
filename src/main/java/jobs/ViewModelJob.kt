/*
 * A suspend function object. Invoking it ignores the given scope and has the main view model's
 * data manager, used as the repository, refresh the account settings.
 */
package jobs

import app.calendar.core.MainViewModel
import app.calendar.data.CalendarRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The main screen's retry: reads the account's settings again. */
class ViewModelJob(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.dataManager as CalendarRepository).refreshAccountSettings()
    }
}
