package app.calendar.core

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** A date picked on the main screen's date picker. */
class DateSelectedCallback(val activity: Main2Activity, val kind: Int) : (ni.r_2) -> Unit {
    override fun invoke(date: ni.r_2) {
        MainActivityAction(activity, kind).invoke(date)
    }
}

/** The main screen's confirm dialog answer: kind 1 backs up the notes and birthdays. */
class MenuDialogCallback(val activity: Main2Activity, val kind: Int) {
    fun invoke() {
        if (kind == 1) activity.chooseBackupFile()
    }
}
