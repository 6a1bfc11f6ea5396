/*
 * Shows the settings from the view model's uiState together with its title, and lets two rows flip
 * stored switches. The activity keeps its own LifecycleRegistry and forwards its callbacks into
 * it, so SettingsScreenObserver follows this screen's lifecycle. A tap writes the inverse of the
 * last shown value to the repository and then asks the view model to load again. The new state
 * arrives through the combined flows and redraws every row.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import android.os.Bundle
import com.velrobex.yunocalendar.YunoCalendarApplication
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.calendar.data.CalendarRepository
import base.screenViewModel
import com.velrobex.yunocalendar.R
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The stored preferences; tapping notes sync or reminders switches it and stores the change. */
class SettingsActivity : BaseComposeActivity(), LifecycleOwner {
    lateinit var viewModel: SettingsComposeViewModel
    lateinit var headerText: TextView
    lateinit var notesSyncRow: TextView
    lateinit var remindersRow: TextView
    lateinit var detailsText: TextView
    /**
     * Observers see this registry as the lifecycle, and it moves only on the events forwarded
     * below.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val scope = MainScope()
    /**
     * Holds the last settings drawn. It stays null until the first Success, so taps before then do
     * nothing.
     */
    private var shown: ComposeSettings? = null

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = (application as YunoCalendarApplication).dataSource
        val extras = intent.extras
        val arguments = extras?.keySet()?.associateWith { extras.getString(it) } ?: emptyMap()
        viewModel = screenViewModel { SettingsComposeViewModel(SavedStateHandle(arguments), repository) }
        headerText = TextView(this)
        notesSyncRow = TextView(this)
        remindersRow = TextView(this)
        detailsText = TextView(this)
        // The new value is the opposite of what is on screen, not of a fresh read. For example, a
        // row shown as on stores off.
        notesSyncRow.setOnClickListener { shown?.let { repository.syncSetting.set(!it.notesSyncEnabled); reload() } }
        remindersRow.setOnClickListener { shown?.let { repository.setReminderEnabled(!it.reminderEnabled); reload() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(headerText, notesSyncRow, remindersRow, detailsText).forEach { addView(it) }
        })
        lifecycleRegistry.addObserver(SettingsScreenObserver(viewModel))
        // The observer is added first, and the registry is then moved to CREATED with the view
        // model already built.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        scope.launch {
            // combine waits until both flows have emitted once, then calls show on every later
            // emission of either. The empty collect only keeps the flow running.
            combine(viewModel.titleFlow, viewModel.uiState) { title, state -> show(title, state) }.collect {}
        }
    }

    private fun reload() {
        // The load runs in the view model's scope, so cancelling this activity's scope does not
        // cut it off.
        viewModel.viewModelScope.launch { viewModel.loadContent() }
    }

    private fun show(title: String, state: SettingsUiState) {
        // While loading, only the header changes. The rows keep their earlier text, and shown
        // keeps its earlier value.
        if (state !is SettingsUiState.Success || state.isLoading) {
            headerText.text = getString(R.string.just_a_moment)
            return
        }
        val settings = state.settings
        shown = settings
        // listOfNotNull drops a missing base state, message or email. A null name becomes the
        // signed-out string.
        headerText.text = listOfNotNull(title, state.baseState?.asString(this), state.message,
            state.fullName ?: getString(R.string.settings_signed_out), settings.email).joinToString("\n")
        notesSyncRow.text = getString(R.string.settings_notes_sync, onOff(settings.notesSyncEnabled))
        remindersRow.text = getString(R.string.settings_reminders, onOff(settings.reminderEnabled))
        detailsText.text = listOf(
            getString(R.string.settings_language, settings.language),
            getString(R.string.settings_region, settings.selectedRegion),
            getString(R.string.settings_first_day, settings.firstDayOfWeek?.toString() ?: "-"),
            getString(R.string.settings_data_version, settings.dataVersion ?: "-"),
        ).joinToString("\n")
    }

    private fun onOff(on: Boolean) = getString(if (on) R.string.settings_on else R.string.settings_off)

    override fun onStart() {
        super.onStart()
        // Upward events are forwarded after super and downward ones before it. The observer
        // therefore sees start after the activity starts and stop before it stops.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        // The collector is cancelled before ON_DESTROY reaches the observer.
        scope.cancel()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
