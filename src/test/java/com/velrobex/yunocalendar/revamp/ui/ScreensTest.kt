/*
 * Drives the app's screens under Robolectric from the outside. Most tests build Main2Activity,
 * trigger a drawer item or route through it, take the Intent it started and build the target
 * activity from it. They then wait with idle for the asynchronous load before reading its
 * TextViews. Data is seeded beforehand through CalendarRepository or the app's preferences, so
 * each screen shows values the test wrote. Two tests check SolarTermTable's dates and
 * SolarTermsViewModel.buildTerms directly, without a screen.
 */
package com.velrobex.yunocalendar.revamp.ui

import android.app.Activity
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import app.calendar.data.CalendarRepository
import app.calendar.data.SolarTermTable
import app.calendar.idle
import app.calendar.menu.MenuItemKind
import app.calendar.prefs.PrefUtils
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesActivity
import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsActivity
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * These are the preferences the app reads through PrefUtils, so values written here are what
     * the screens show and store.
     */
    private val prefs = PrefUtils.prefs(context)

    /** Opens Main2Activity, lets [open] act on it and starts the screen it asked for. */
    private fun <T : Activity> openFromMain(type: Class<T>, open: (Main2Activity) -> Unit): T {
        val main = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        open(main)
        // Takes the Intent that main asked to start; it is null when none was started, and the
        // next line then throws.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun text(view: TextView) = view.text.toString()

    @Test
    fun drawerSolarTermsListsTheYearsTermsUnderMonthHeaders() {
        val screen = openFromMain(SolarTermsActivity::class.java) { it.viewModel.onMenuItemClicked(MenuItemKind.SOLAR_TERMS) }
        idle { !screen.viewModel.loadingFlag.get() }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val lines = text(screen.screenText).lines()
        // Twelve month headers plus 24 terms, two per month, give 36 lines.
        assertEquals(36, lines.size)
        assertEquals("January $year", lines[0])
        assertTrue(lines[1], lines[1].endsWith("Minor Cold"))
        assertTrue(lines.any { it.startsWith("  ") && it.endsWith("Spring Equinox") })
        assertEquals("December $year", lines[33])
    }

    @Test
    fun solarTermsFallOnTheirKnownDays() {
        val utc = TimeZone.getTimeZone("UTC")
        // The terms are dated in GMT+08:00 and keyed by term key, so each key maps to its yyyyMMdd
        // day in that zone.
        val days = SolarTermTable.termsOf(context, 2024, TimeZone.getTimeZone("GMT+08:00")).associate { it.key to it.dateText }
        assertEquals("20240106", days["minor_cold"])
        assertEquals("20240204", days["start_of_spring"])
        assertEquals("20240320", days["spring_equinox"])
        assertEquals("20241221", days["winter_solstice"])
        // 2000's March equinox came at 07:35 UTC.
        val format = SimpleDateFormat("yyyyMMddHH", Locale.US).also { it.timeZone = utc }
        // Formatted to the hour in UTC, so termMillis must land in the hour that starts at 07:00
        // that day.
        assertEquals("2000032007", format.format(Date(SolarTermTable.termMillis(2000, 5))))
    }

    @Test
    fun everyOfferedYearHasTwoTermsInEachMonth() = runBlocking {
        val repository = CalendarRepository(context)
        for (year in 1938..2037) {
            val terms = repository.getSolarTerms(year)
            assertEquals(24, terms.size)
            terms.forEachIndexed { i, term ->
                assertEquals("$year ${term.key}", year, term.calendar.get(Calendar.YEAR))
                // Terms come in date order, two per month: index i falls in zero-based month i /
                // 2, so term 5 is in month 2, March.
                assertEquals("$year ${term.key}", i / 2, term.calendar.get(Calendar.MONTH))
            }
            // buildTerms must yield 36 rows every year: the 24 terms plus 12 month headers.
            assertEquals(36, SolarTermsViewModel.buildTerms(SolarTermsViewModel(repository, scheduler.SchedulerProvider()), terms).size)
        }
    }

    @Test
    fun termsWithoutKeyAreDroppedAndOpenNoHeader() {
        fun term(date: String, key: String) = SolarTerm(date, "t$date", "", key, "", "", "", "")
        val built = SolarTermsViewModel.buildTerms(SolarTermsViewModel(CalendarRepository(context), scheduler.SchedulerProvider()),
            listOf(term("20240106", ""), term("20240204", "a"), term("20240219", "b")))
        assertEquals(listOf("", "a", "b"), built.map { it.key })
        // The header row takes the first kept term's date, so the dropped January term opens no
        // January header.
        assertEquals("20240204", built[0].dateText)
    }

    @Test
    fun drawerNotesListsNotesByMonthAndShowsASavedNote() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Last year's note and this year's both sit under one January header in the expected text,
        // so notes are grouped by month name alone.
        runBlocking { CalendarRepository(context).saveCalendarNotes("${year - 1}0110", "passport") }
        runBlocking { CalendarRepository(context).saveCalendarNotes("${year}0115", "dentist") }
        val screen = openFromMain(NotesActivity::class.java) { it.viewModel.onMenuItemClicked(MenuItemKind.NOTES) }
        idle { text(screen.notesText).contains("dentist") }
        assertTrue(text(screen.notesText), text(screen.notesText).startsWith("January\n  10  passport\n  15  dentist"))

        screen.noteInput.setText("buy flowers")
        (screen.noteInput.parent as android.view.ViewGroup).getChildAt(1).performClick()
        idle { text(screen.notesText).contains("buy flowers") }
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing) // the save's spinner is gone
        val today = Calendar.getInstance()
        val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(today.time)
        // The day is not zero-padded: on the 5th the line reads "  5  buy flowers".
        assertTrue(text(screen.notesText), text(screen.notesText).contains("$month") && text(screen.notesText).contains("  ${today.get(Calendar.DAY_OF_MONTH)}  buy flowers"))
        // last throws NoSuchElementException if no stored note has this text.
        assertEquals("buy flowers", runBlocking { CalendarRepository(context).getAllCalendarNotes() }.last { it.notes == "buy flowers" }.notes)
    }

    @Test
    fun drawerSettingsShowsStoredPreferencesAndStoresAChange() {
        // Seeded before the screen opens, so its first load shows region ID and sync off; apply
        // updates the in-memory preferences at once.
        prefs.edit().putString("SELECTED_REGION", "ID").putBoolean("SYNC_ENABLED", false).apply()
        val screen = openFromMain(SettingsActivity::class.java) { it.viewModel.onMenuItemClicked(MenuItemKind.SETTINGS) }
        idle { text(screen.remindersRow).isNotEmpty() }
        assertTrue(text(screen.headerText), text(screen.headerText).startsWith("Settings\nNot signed in"))
        assertEquals("Sync notes: off", text(screen.notesSyncRow))
        assertEquals("Reminders: off", text(screen.remindersRow))
        assertTrue(text(screen.detailsText).contains("Region: ID"))

        screen.remindersRow.performClick()
        idle { text(screen.remindersRow) == "Reminders: on" }
        assertEquals("Reminders: on", text(screen.remindersRow))
        assertTrue(prefs.getBoolean("REMINDER_ENABLED", false))
        screen.notesSyncRow.performClick()
        idle { text(screen.notesSyncRow) == "Sync notes: on" }
        assertTrue(prefs.getBoolean("SYNC_ENABLED", false))
    }

    @Test
    fun settingsWarnWhileNotificationsAreOffAndClearOnceOn() {
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Set before the screen is built, so its first check sees notifications off.
        notifications.setNotificationsEnabled(false)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        idle { text(controller.get().remindersRow).isNotEmpty() }
        assertTrue(text(controller.get().headerText).contains("Notifications are off for this app"))

        notifications.setNotificationsEnabled(true)
        // Pausing and resuming makes the screen check the setting again; after that the warning
        // and errorMessage must be gone.
        controller.pause().resume()
        idle { !text(controller.get().headerText).contains("Notifications are off") }
        assertNull(controller.get().viewModel.errorMessage.value)
    }

    @Test
    fun reminderSettingsRouteShowsAndStoresTheReminderTime() {
        // The main screen's click handler with argument 2 must start ReminderSettingsActivity.
        val screen = openFromMain(ReminderSettingsActivity::class.java) { app.calendar.core.MainActivityClickLambda(it, 2).invoke() }
        idle { text(screen.screenText).contains("08:00") }
        assertEquals("Not signed in\nReminders come at 08:00", text(screen.screenText))

        (screen.screenText.parent as android.view.ViewGroup).getChildAt(1).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(21, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { text(screen.screenText).contains("21:05") }
        assertEquals("Not signed in\nReminders come at 21:05", text(screen.screenText))
        assertEquals("21:05", prefs.getString("REMINDER_TIME", null))
    }

    @Test
    fun unknownRouteOpensNothing() {
        val main = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        main.getScreenNavigator().navigate("no_such_route")
        // An unknown route starts nothing, so no Intent is queued.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
