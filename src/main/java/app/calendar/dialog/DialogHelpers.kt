/*
 * Builds and shows platform AlertDialogs over the main screen. showDialog only displays a
 * DialogConfig's title and message, with an OK button that just dismisses. showConfirmDialog wraps
 * a MenuDialogCallback in an OK/Cancel question.
 */
package app.calendar.dialog

import android.app.AlertDialog
import app.calendar.core.MenuDialogCallback
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

object DialogHelpers {
    /** The main screen's dialog: what [config] holds, with an OK button. */
    @JvmStatic
    fun showDialog(activity: Main2Activity, config: DialogConfig) {
        AlertDialog.Builder(activity)
            .setTitle(config.title)
            .setMessage(config.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Asks before the menu's action; yes runs [callback]. */
    @JvmStatic
    fun showConfirmDialog(activity: Main2Activity, callback: MenuDialogCallback) {
        // Title and message are always the backup-notes strings. Only OK runs the callback; Cancel
        // or dismissing runs nothing.
        AlertDialog.Builder(activity)
            .setTitle(R.string.backup_notes_title)
            .setMessage(R.string.backup_notes_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

/** What the main screen's dialog shows: the app's name and its installed version. */
class DialogConfig(val title: String, val message: String?)
