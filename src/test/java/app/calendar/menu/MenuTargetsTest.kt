/*
 * Clicks each main-menu item through the view model and checks the activity it starts, the extras
 * it passes or the dialog it shows. Covers the duration calculator's first day of week, the
 * bounded date-conversion picker, backup to a chosen document, the year-month picker and flight
 * search keeping its airports. Background work finishes off the main thread, so waitFor polls
 * while draining the main looper, and click drains it once before reading the next started intent.
 * The activity is built when the test instance is created, so each test starts with a resumed main
 * activity.
 */
package app.calendar.menu

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.NumberPicker
import app.calendar.data.CalendarRepository
import com.velrobex.a2048.activity.Play2048Activity
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.notescompose.NotesActivity
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MenuTargetsTest {
    private val activity: Main2Activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()

    /**
     * Polls for up to 10 seconds, sleeping 20 ms and running queued main-looper work each round;
     * the final assert fails the test if the condition never turned true.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    /**
     * Returns the next intent recorded as started, or null when the item opened no activity.
     */
    private fun click(item: MenuItemKind): Intent? {
        activity.viewModel.onMenuItemClicked(item)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Matches by class name on the intent's component; an intent without a component throws here.
     */
    private fun Intent.opens(target: Class<out Activity>) = assertEquals(target.name, component!!.className)

    @Test
    fun menuItemsOpenTheirTargetsWithTheirExtras() {
        click(MenuItemKind.ALMANAC)!!.run {
            opens(AlmanacActivity::class.java)
            // The almanac gets today as a yyyyMMdd string in the default locale, and solar terms
            // gets the current year.
            assertEquals(SimpleDateFormat("yyyyMMdd").format(Date()), getStringExtra("date"))
        }
        click(MenuItemKind.SOLAR_TERMS)!!.run {
            opens(SolarTermsActivity::class.java)
            assertEquals(Calendar.getInstance().get(Calendar.YEAR), getIntExtra("year", 0))
        }
        click(MenuItemKind.SEARCH)!!.opens(DiscoverySearchActivity::class.java)
        click(MenuItemKind.NOTES)!!.opens(NotesActivity::class.java)
        click(MenuItemKind.FLIGHT_SEARCH)!!.opens(FlightSearchActivity::class.java)
        click(MenuItemKind.GAME_2048)!!.opens(Play2048Activity::class.java)
        click(MenuItemKind.SETTINGS)!!.opens(SettingsActivity::class.java)
        // This item starts nothing; its dialog shows the app name as title and "1.0" as message.
        click(MenuItemKind.DIALOG)
        val dialog = shadowOf(ShadowDialog.getLatestDialog() as AlertDialog)
        assertEquals(listOf(activity.getString(R.string.app_name), "1.0"), listOf(dialog.title, dialog.message))
    }

    @Test
    fun guestsGetTheDurationCalculatorWithTheLocalesOrTheStoredFirstDayOfWeek() {
        // The start-up must have loaded the account before clicking, since that result decides
        // what the calculator is given.
        waitFor { activity.viewModel.account != null }
        assertEquals(Calendar.getInstance().firstDayOfWeek, click(MenuItemKind.DURATION_CALCULATOR)!!.getIntExtra("firstDayOfWeek", 0))
        // Stores Monday as first day of week; a newly built activity must pass it instead of the
        // locale's value.
        CalendarRepository(activity).preferenceHelper.preferences.edit().putInt("FIRST_DAY_OF_WEEK", Calendar.MONDAY).apply()
        val again = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        waitFor { again.viewModel.account != null }
        again.viewModel.onMenuItemClicked(MenuItemKind.DURATION_CALCULATOR)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(again).nextStartedActivity.run {
            opens(CalculateDurationActivity::class.java)
            assertEquals(Calendar.MONDAY, getIntExtra("firstDayOfWeek", 0))
        }
    }

    @Test
    fun dateConversionOpensABoundedPickerAndShowsThePickedDateConverted() {
        waitFor { activity.viewModel.account != null }
        click(MenuItemKind.DATE_CONVERSION)
        activity.fragmentManager.executePendingTransactions()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        val picker = dialog.datePicker
        val min = Calendar.getInstance().apply { timeInMillis = picker.minDate }
        val max = Calendar.getInstance().apply { timeInMillis = picker.maxDate }
        // Calendar months are zero-based, so the picker runs from 1 January 1938 (month 0) to 31
        // December 2037 (month 11).
        assertEquals(listOf(1938, 0, 1), listOf(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH)))
        assertEquals(listOf(2037, 11, 31), listOf(max.get(Calendar.YEAR), max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH)))
        assertEquals(Calendar.getInstance().firstDayOfWeek, picker.firstDayOfWeek)
        // Month 1 is February, so this picks 28 February 2024, and the shown conversion must
        // contain "Rabu Kliwon".
        picker.updateDate(2024, 1, 28)
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.contains("Rabu Kliwon"))
    }

    /**
     * Runs the backup flow: the options dialog's positive button asks for a document with
     * ACTION_CREATE_DOCUMENT, the test answers with the given URI, then waits for the result
     * dialog. ProgressDialog extends AlertDialog, so it is excluded to skip past the progress
     * dialog.
     */
    private fun backUpTo(uri: Uri): Dialog {
        click(MenuItemKind.OPTIONS)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !is ProgressDialog && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun backupWritesNotesAndBirthdaysAndShowsSuccess() {
        val database = CalendarRepository(activity.applicationContext).database
        database.addEntry("note", "ID", "20260101", "New year walk")
        database.addEntry("birthday", "ID", "19900214", "Sari")
        // A file in the app's files directory serves as the target document through a file URI.
        val file = File(activity.filesDir, "backup.json")
        val dialog = backUpTo(Uri.fromFile(file))
        // Notes and birthdays are written as two arrays in one JSON object, each entry keyed by
        // its date.
        assertEquals(
            """{"notes":[{"date":"20260101","note":"New year walk"}],"birthdays":[{"date":"19900214","name":"Sari"}]}""",
            file.readText(),
        )
        assertEquals(activity.getString(R.string.raw_7f1306c2), shadowOf(dialog as AlertDialog).title)
    }

    @Test
    fun failedBackupShowsNoSuccess() {
        // No provider is registered for this content URI, so writing fails and an error-titled
        // dialog appears instead of the success one.
        val dialog = backUpTo(Uri.parse("content://nowhere.example/backup.json"))
        assertEquals(activity.getString(R.string.error), shadowOf(dialog as AlertDialog).title)
    }

    @Test
    fun yearMonthPickerOffersTheDataYearsAndSelectsTheYear() {
        activity.openYearMonthPicker()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The custom view's first child holds the pickers, the year picker first; its labels run
        // from 1938 to 2037.
        val pickers = dialog.findViewById<ViewGroup>(android.R.id.custom)!!.getChildAt(0) as ViewGroup
        val years = pickers.getChildAt(0) as NumberPicker
        assertEquals("1938", years.displayedValues.first())
        assertEquals("2037", years.displayedValues.last())
        // NumberPicker values are indices into displayedValues, so the index of "2030" selects
        // that year.
        years.value = years.displayedValues.indexOf("2030")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.viewModel.selectedYear.value == 2030 }
    }

    @Test
    fun flightSearchRemembersTheLastAirports() {
        val first = Robolectric.buildActivity(FlightSearchActivity::class.java).setup().get()
        first.outboundAirport.setText("CGK")
        first.inboundAirport.setText("DPS")
        first.saveAirports()
        val preferences = CalendarRepository(first.applicationContext).airportStore.preferences
        // The second activity is built only once the inbound airport is stored, then must refill
        // both fields from preferences.
        waitFor { preferences.contains("AIRPORT_YUNO_LAST_SELECTED_INBOUND") }
        val again = Robolectric.buildActivity(FlightSearchActivity::class.java).setup().get()
        waitFor { again.outboundAirport.text.toString() == "CGK" && again.inboundAirport.text.toString() == "DPS" }
    }
}
