/*
 * One-flag config; defaultConfig() returns it with showYearFirst set to true.
 */
package app.calendar.util

/** How a date picker dialog looks. */
data class DatePickerDialogConfig(val showYearFirst: Boolean) {
    companion object {
        @JvmStatic
        fun defaultConfig() = DatePickerDialogConfig(true)
    }
}
