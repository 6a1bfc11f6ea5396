package app.calendar.core

import app.calendar.date.CalendarDate
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** A date picked on the main screen's date picker. */
class DateSelectedCallback(val activity: Main2Activity, val kind: Int) {
    fun invoke(date: CalendarDate) = activity.onDateSelected(date.year, date.month, date.day)
}

/** The main screen's confirm dialog answer: kind 1 backs up the notes and birthdays. */
class MenuDialogCallback(val activity: Main2Activity, val kind: Int) {
    fun invoke() {
        if (kind == 1) activity.chooseBackupFile()
    }
}
