/*
 * After a 200 ms pause, clears loginFlow and tells the view, when present, that loading finished.
 */
package app.calendar.core

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.delay

suspend fun hideLoadingTask(viewModel: MainViewModel) {
    delay(200)
    viewModel.loginFlow.value = false
    (viewModel.view as Main2Activity?)?.onLoadingFinished(true)
}
