package app.calendar.picker

/** The main screen's date picker: the date it shows (month 1-12). */
class DatePickerState {
    var year = 0
        private set
    var month = 0
        private set
    var day = 0
        private set

    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }
}
