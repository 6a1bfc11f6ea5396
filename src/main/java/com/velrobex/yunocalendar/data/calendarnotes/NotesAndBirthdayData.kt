/*
 * Serializable shapes of a backup file, each note and birthday keyed by a date string, with
 * NotesExportJson holding the default kotlinx Json configuration.
 */
package com.velrobex.yunocalendar.data.calendarnotes

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** A backup of the notes and birthdays. */
@Serializable
data class NotesAndBirthdayData(val notes: List<NoteModel>, val birthdays: List<BirthdayModel>)

@Serializable
data class NoteModel(val date: String, val note: String)

@Serializable
data class BirthdayModel(val date: String, val name: String)

val NotesExportJson = Json
