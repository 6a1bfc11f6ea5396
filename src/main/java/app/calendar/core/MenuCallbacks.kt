/*
 * Callbacks that the main screen hands to its date picker and its confirm dialog.
 */
package app.calendar.core

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import java.time.LocalDate

/** A date picked on the main screen's date picker. */
class DateSelectedCallback(val activity: Main2Activity, val kind: Int) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        // Hands the picked date and the kind to a new MainActivityAction for each pick.
        MainActivityAction(activity, kind).invoke(date)
    }
}

/** The main screen's confirm dialog answer: kind 1 backs up the notes and birthdays. */
class MenuDialogCallback(val activity: Main2Activity, val kind: Int) {
    fun invoke() {
        // Other kinds do nothing.
        if (kind == 1) activity.chooseBackupFile()
    }
}
