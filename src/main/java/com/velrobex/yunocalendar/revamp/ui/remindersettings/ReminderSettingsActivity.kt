/*
 * Shows the signed-in name and the reminder time from the view model's state flow, with a button
 * that opens a 24-hour time picker. The picker starts at the stored time and writes the chosen
 * time straight to the repository. The text changes only through what the state flow emits.
 * Collection runs in a main-thread scope that is cancelled on destroy.
 */
package com.velrobex.yunocalendar.revamp.ui.remindersettings

import android.app.TimePickerDialog
import com.velrobex.yunocalendar.YunoCalendarApplication
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.calendar.data.CalendarRepository
import base.screenViewModel
import com.velrobex.yunocalendar.R
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Whose reminders these are and when they come; the time can be changed and is stored. */
class ReminderSettingsActivity : BaseComposeActivity() {
    lateinit var viewModel: ReminderSettingsViewModel
    lateinit var screenText: TextView
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = (application as YunoCalendarApplication).dataSource
        viewModel = screenViewModel { ReminderSettingsViewModel(repository) }
        screenText = TextView(this)
        val change = Button(this).apply { setText(R.string.reminder_change_time) }
        change.setOnClickListener {
            // The stored HH:mm value is split to give the picker's starting time. For example,
            // "07:30" gives hour 7 and minute 30.
            val (hour, minute) = repository.getReminderTimeFlow().value.split(":").map { it.toInt() }
            TimePickerDialog(this, { _, h, m ->
                repository.setReminderTime(String.format(Locale.US, "%02d:%02d", h, m))
            }, hour, minute, true).show()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(screenText)
            addView(change)
        })
        scope.launch {
            viewModel.state.collect { state ->
                screenText.text = when (state) {
                    is ReminderSettingsUiState.Success -> listOf(state.fullName ?: getString(R.string.settings_signed_out),
                        getString(R.string.reminder_time, state.reminderTime)).joinToString("\n")
                    else -> getString(R.string.just_a_moment)
                }
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
