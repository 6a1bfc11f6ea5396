/*
 * Plain UI-state values: one data class for the dialog and three loading marker objects without
 * state.
 */
package notes

import java.time.LocalDate

/** The add/edit note dialog: whether it shows, the note's date and its text. */
data class AddEditNotesDialogUiData(val isVisible: Boolean, val date: LocalDate, val text: String)

object NotesSyncLoading

object SearchLoading

object YearNotesLoading
