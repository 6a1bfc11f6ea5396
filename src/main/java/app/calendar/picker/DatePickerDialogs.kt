package app.calendar.picker

import android.app.FragmentManager
import app.calendar.core.DateSelectedCallback
import app.calendar.date.CalendarDate
import app.calendar.util.DatePickerDialogConfig

object DatePickerDialogs {
    fun show(
        fragmentManager: FragmentManager,
        config: DatePickerDialogConfig,
        firstDayOfWeek: Int,
        minDate: CalendarDate,
        maxDate: CalendarDate,
        onDateSelected: DateSelectedCallback,
    ) {
    }
}
