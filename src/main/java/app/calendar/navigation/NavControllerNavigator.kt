/*
 * Starts screens as activities from the held Context; with the default null Context, every call
 * does nothing. openNotes and openSettings each start one fixed activity, and navigate maps a
 * route string to an activity.
 */
package app.calendar.navigation

import android.content.Context
import android.content.Intent
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesActivity
import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsActivity
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity

/** Opens the app's in-screen destinations from [context]. */
class NavControllerNavigator(private val context: Context? = null) {
    fun openNotes(args: Any?) {
        context?.startActivity(Intent(context, NotesActivity::class.java))
    }

    fun openSettings(args: Any?) {
        context?.startActivity(Intent(context, SettingsActivity::class.java))
    }

    // Screens
    /** Opens the destination of [route]; a route with no destination opens nothing. */
    fun navigate(route: String) {
        // Only REMINDER_SETTINGS_ROUTE matches; any other string falls through with no effect.
        when (route) {
            REMINDER_SETTINGS_ROUTE -> context?.startActivity(Intent(context, ReminderSettingsActivity::class.java))
        }
    }

    companion object {
        const val REMINDER_SETTINGS_ROUTE = "reminder_settings"
    }
}
