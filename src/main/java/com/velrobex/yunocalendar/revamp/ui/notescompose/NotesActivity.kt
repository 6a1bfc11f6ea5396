/*
 * Shows a text field and a save button above a plain-text list of notes grouped by month. String
 * extras from the intent become the view model's saved state, and the activity acts as the view
 * model's view until it is destroyed. Notes arrive through the view model's groupedNotes flow,
 * which is collected on the main thread, and each emission rewrites the whole text block.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import android.os.Bundle
import com.velrobex.yunocalendar.YunoCalendarApplication
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import app.calendar.data.CalendarRepository
import app.calendar.navigation.NavControllerNavigator
import base.screenViewModel
import com.velrobex.yunocalendar.R
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The notes, grouped by month, and a field to save today's note. */
class NotesActivity : BaseComposeActivity() {
    lateinit var viewModel: NotesComposeViewModel
    lateinit var notesText: TextView
    lateinit var noteInput: EditText
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = (application as YunoCalendarApplication).dataSource
        val extras = intent.extras
        // Bundle.getString yields null for an extra that is not a string, so such a key reaches
        // the saved state with a null value. An intent without extras gives an empty map.
        val arguments = extras?.keySet()?.associateWith { extras.getString(it) } ?: emptyMap()
        viewModel = screenViewModel { NotesComposeViewModel(SavedStateHandle(arguments), NavControllerNavigator(this), repository) }
        viewModel.view = this
        notesText = TextView(this)
        noteInput = EditText(this)
        val save = Button(this).apply { setText(R.string.notes_save) }
        save.setOnClickListener {
            viewModel.saveNote(noteInput.text.toString())
            // The text is read and handed to the view model before the field is cleared.
            noteInput.setText("")
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(noteInput)
            addView(save)
            addView(notesText)
        })
        scope.launch {
            // Each note line shows the day as the number after the first six characters of its
            // dateKey. For example, 20240305 gives 5, because toInt drops the leading zero.
            viewModel.groupedNotes.collect { groups ->
                notesText.text = if (groups.isEmpty()) getString(R.string.notes_empty)
                else groups.joinToString("\n") { (month, notes) ->
                    month + notes.joinToString("") { "\n  " + it.dateKey.substring(6).toInt() + "  " + it.notes }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first stops the collector from writing to views of a destroyed activity.
        // Clearing view drops the view model's reference to this activity.
        scope.cancel()
        viewModel.view = null
        super.onDestroy()
    }
}
