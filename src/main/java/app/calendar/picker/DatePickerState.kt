/*
 * Keeps the date as one Triple in a MutableStateFlow, so setDate updates all three parts in a
 * single emission. Setting an equal date emits nothing.
 */
package app.calendar.picker

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The main screen's date picker: the date it shows (month 1-12); all 0 until one is set. */
class DatePickerState {
    private val _date = MutableStateFlow(Triple(0, 0, 0))
    val date = _date.asStateFlow()

    val year get() = date.value.first
    val month get() = date.value.second
    val day get() = date.value.third

    fun setDate(year: Int, month: Int, day: Int) {
        _date.value = Triple(year, month, day)
    }
}
