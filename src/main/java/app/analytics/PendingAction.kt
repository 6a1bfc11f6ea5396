/*
 * Wraps a deferred main-screen action as a suspend function that takes a coroutine scope, so it
 * can be launched directly as a coroutine body.
 */
package app.analytics

import app.calendar.core.showCellDetailsTask
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.CoroutineScope

/** A main-screen action deferred to a coroutine for a date key; kind 6 shows that date's cell details. */
class PendingAction(val kind: Int, val dateKey: String, val activity: Main2Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind other than 6 finishes without doing anything.
        if (kind == 6) showCellDetailsTask(dateKey, activity)
    }
}
