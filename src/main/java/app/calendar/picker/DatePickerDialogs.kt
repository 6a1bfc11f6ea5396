/*
 * Opens the platform date picker as a DialogFragment. show packs the week start and the limits, as
 * epoch milliseconds, into the fragment's arguments and sets the selection callback on the
 * fragment directly. onCreateDialog reads the arguments back, opens the picker on today and
 * reports the pick as a LocalDate.
 */
package app.calendar.picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.os.Bundle
import app.calendar.core.DateSelectedCallback
import app.calendar.date.CalendarDate
import app.calendar.util.DatePickerDialogConfig
import java.time.LocalDate
import java.util.Calendar

object DatePickerDialogs {
    /** A date picker between [minDate] and [maxDate] whose weeks start on [firstDayOfWeek]. */
    fun show(
        fragmentManager: FragmentManager,
        config: DatePickerDialogConfig,
        firstDayOfWeek: Int,
        minDate: CalendarDate,
        maxDate: CalendarDate,
        onDateSelected: DateSelectedCallback,
    ) {
        val fragment = DatePickerFragment()
        // The framework keeps values in the arguments Bundle with the fragment.
        fragment.arguments = Bundle().apply {
            putInt("firstDayOfWeek", firstDayOfWeek)
            putLong("minDate", millis(minDate))
            putLong("maxDate", millis(maxDate))
        }
        fragment.onDateSelected = onDateSelected
        fragment.show(fragmentManager, "DatePickerDialogs")
    }

    /**
     * clear() zeroes the time fields, so the result is local midnight. Months shift to 0-based, so
     * CalendarDate(y, 3, 15) sets (y, 2, 15).
     */
    private fun millis(date: CalendarDate): Long =
        Calendar.getInstance().apply { clear(); set(date.year, date.month - 1, date.day) }.timeInMillis
}

/** The platform's date picker dialog, opened on today. */
class DatePickerFragment : DialogFragment() {
    var onDateSelected: DateSelectedCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        // The picker's month is 0-based: choosing March reports 2, which month + 1 turns into
        // LocalDate month 3.
        val dialog = DatePickerDialog(activity, { _, year, month, day ->
            onDateSelected?.invoke(LocalDate.of(year, month + 1, day))
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.minDate = arguments.getLong("minDate")
        dialog.datePicker.maxDate = arguments.getLong("maxDate")
        dialog.datePicker.firstDayOfWeek = arguments.getInt("firstDayOfWeek")
        return dialog
    }
}
