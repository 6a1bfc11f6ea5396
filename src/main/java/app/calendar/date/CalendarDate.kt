package app.calendar.date

/** A calendar day; [month] runs from 1 to 12. */
data class CalendarDate(val year: Int, val month: Int, val day: Int)
