/*
 * Reads note and birthday rows of every region from the entry table, ordered by date, and maps
 * them to the note and birthday models.
 */
package app.calendar.data

import com.velrobex.yunocalendar.data.calendarnotes.BirthdayModel
import com.velrobex.yunocalendar.data.calendarnotes.NoteModel

/** The notes and birthdays kept on this device, of every region. */
class LocalDataSource(private val database: CalendarDatabase) {
    fun localCalendarNotes(): List<CalendarEntry> = all("note")

    fun birthdayList(): List<CalendarEntry> = all("birthday")

    /**
     * No region filter, unlike CalendarDatabase.entries.
     */
    private fun all(kind: String): List<CalendarEntry> =
        database.readableDatabase.rawQuery("SELECT date, title FROM entry WHERE kind = ? ORDER BY date", arrayOf(kind)).use {
            val list = ArrayList<CalendarEntry>()
            while (it.moveToNext()) list.add(CalendarEntry(it.getString(0), it.getString(1)))
            list
        }
}

/**
 * Field order follows the row: date first, then title.
 */
fun List<CalendarEntry>.toNotesModel() = map { NoteModel(it.date, it.title) }

fun List<CalendarEntry>.toBirthdayModel() = map { BirthdayModel(it.date, it.title) }
