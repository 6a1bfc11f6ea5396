/*
 * Writes all local notes and birthdays as one JSON document to the given content URI. It returns
 * that URI on success, or null after printing the stack trace of any exception from encoding or
 * writing.
 */
package app.calendar.data

import android.net.Uri
import com.velrobex.yunocalendar.data.calendarnotes.NotesAndBirthdayData
import com.velrobex.yunocalendar.data.calendarnotes.NotesExportJson
import java.io.OutputStreamWriter

internal suspend fun CalendarRepository.exportNotes(fileUri: Uri): Uri? {
    val notes = localDataSource.localCalendarNotes()
    val birthdays = localDataSource.birthdayList()
    val appContext = context
    return try {
        val exportModel = NotesAndBirthdayData(
            notes.toNotesModel(),
            birthdays.toBirthdayModel(),
        )
        val exportJson = NotesExportJson.encodeToString(NotesAndBirthdayData.serializer(), exportModel)
        // A null stream fails the !! check and also ends in null.
        val writer = OutputStreamWriter(appContext.contentResolver.openOutputStream(fileUri)!!)
        writer.use { it.write(exportJson) }
        fileUri
    } catch (error: Exception) {
        error.printStackTrace()
        null
    }
}
