/*
 * Drives Main2Activity under Robolectric and checks each handler by its visible effect: the next
 * started intent, the latest alert dialog, the date picker, or view model state. Each test
 * launches a fresh activity through launch(), which idles the main looper so startup coroutines
 * have delivered their results. Handlers are reached either through the activity's public methods
 * or by building the numbered callback classes directly, with an index that selects the case.
 * Results produced off the main thread are awaited with idle and a condition before any assertion.
 */
package app.calendar.core

import android.Manifest
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import app.calendar.ads.AdsInitializer
import app.calendar.idle
import app.calendar.notice.NoticeType
import app.calendar.prefs.PrefUtils
import app.calendar.purchase.PurchaseFlow
import app.javanese.JavaneseCalendar
import app.web.WebViewActivity
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.activity.FullScreenImageActivity
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.server.YunoCalendarServer
import java.time.Duration
import java.time.LocalDate
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainHandlersTest {
    /**
     * The application the activities run in; it serves preference writes, permission grants and
     * string lookups.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start, resume and visible; idle() then lets
     * startup coroutines post their results.
     */
    private fun launch(): Main2Activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get().also { idle() }

    /**
     * Reads the message of the most recently shown alert dialog, so each check must come right
     * after the dialog it means.
     */
    private fun dialogMessage(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /**
     * Pops the next intent from the shadow's queue of started activities, so two calls see two
     * different starts.
     */
    private fun started(activity: Main2Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Case 3 of DateSelectedCallback shows the converted date in a dialog, and the helper returns
     * that dialog's message.
     */
    private fun convertedDate(activity: Main2Activity, year: Int, month: Int, day: Int): String {
        DateSelectedCallback(activity, 3).invoke(LocalDate.of(year, month, day))
        return dialogMessage()
    }

    @Test
    fun convertedDateShowsTheJavaneseReckoning() {
        val activity = launch()
        assertTrue(convertedDate(activity, 2024, 2, 28).contains("Rabu Kliwon (Wuku: Galungan)"))
        // Jakarta's offset in 1900 (+7:07:12) differs from today's: the market day stays the same.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"))
        // Clearing the cached epoch makes the next conversion compute it again under the new
        // default zone.
        JavaneseCalendar.epoch = null
        try {
            assertTrue(convertedDate(activity, 2024, 2, 28).contains("Rabu Kliwon (Wuku: Galungan)"))
        } finally {
            // Restores the zone and clears the epoch again, so later tests never reuse an epoch
            // computed under the Jakarta zone.
            TimeZone.setDefault(zone)
            JavaneseCalendar.epoch = null
        }
    }

    @Test
    fun javaneseMonthAndWinduYearTurnOnFirstMuharram() {
        val activity = launch()
        // 19 Jul 2023 is 1 Muharram 1445 (1 Sura, windu year Jimawal); the day before still ends 1444.
        assertTrue(convertedDate(activity, 2023, 7, 19).contains("Sura, Jimawal"))
        assertTrue(convertedDate(activity, 2023, 7, 18).contains("Besar, Ehe"))
        // 11 Mar 2024 is 1 Ramadan (Pasa).
        assertTrue(convertedDate(activity, 2024, 3, 11).contains("Pasa, "))
        // The day before 1 Ramadan still falls in Ruwah, the month before Pasa.
        assertTrue(convertedDate(activity, 2024, 3, 10).contains("Ruwah, "))
    }

    @Test
    fun dateKeyActionsOpenAlmanacFlightSearchAndCellDetails() {
        val activity = launch()
        // Action 0 opens the almanac and passes the key unchanged as the date extra.
        activity.onDateKeyAction(0, "20240228")
        started(activity).let {
            assertEquals(AlmanacActivity::class.java.name, it.component!!.className)
            assertEquals("20240228", it.getStringExtra("date"))
        }
        // Action 1 opens flight search with the key as the departure date and a flag saying the
        // start came from the interactive calendar.
        activity.onDateKeyAction(1, "20240301")
        started(activity).let {
            assertEquals(FlightSearchActivity::class.java.name, it.component!!.className)
            assertEquals("20240301", it.getStringExtra("DEPARTURE_DATE_KEY"))
            assertTrue(it.getBooleanExtra("IS_FROM_INTERACTIVE_CALENDAR_SCREEN", false))
        }
        // Action 2 takes a key with a suffix after the date and moves the date picker after a
        // delay: 900 ms in, the picker is still unset (year 0), and by 1100 ms it shows 28 Feb
        // 2024, so the delay lies between the two.
        activity.onDateKeyAction(2, "20240228-1")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertEquals(0, activity.datePicker.year)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf(2024, 2, 28), with(activity.datePicker) { listOf(year, month, day) })
        // A key that does not parse leaves the picker on its previous date, even after two
        // seconds.
        activity.onDateKeyAction(2, "not a date")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2024, activity.datePicker.year)
    }

    @Test
    fun clickLambdaKinds() {
        // Reminders on and the unused-app notice not yet dismissed make the restriction warning
        // appear; both are set before launch so the view model reads them at start.
        PrefUtils.prefs(app).edit().putBoolean("REMINDER_ENABLED", true).putBoolean("UNUSED_APP_RESTRICTION_DISMISSED", false).apply()
        val activity = launch()
        val warning = NoticeType.UNUSED_APP_RESTRICTION_WARNING
        // Waits for the warning card, because kind 4 below is expected to remove it.
        idle { activity.viewModel.uiState.value.notices.any { it.type == warning } }
        // Kind 2 both navigates to reminder_settings and starts the reminder settings activity.
        MainActivityClickLambda(activity, 2).invoke()
        assertEquals("reminder_settings", activity.navHolder.navController.currentRoute)
        assertEquals("com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsActivity", started(activity).component!!.className)
        // With no nav controller, kind 2 must still run without throwing.
        activity.navHolder.navController = null
        MainActivityClickLambda(activity, 2).invoke()

        // Kind 3 opens an external web page by its URL.
        MainActivityClickLambda(activity, 3).invoke()
        assertEquals("https://discover.example/vendor", started(activity).dataString)

        // The notice raised the warning flag; kind 4 opens this app's details settings and clears
        // both the flag and the card.
        assertTrue(activity.viewModel.showAppRestrictionWarning.value)
        MainActivityClickLambda(activity, 4).invoke()
        started(activity).let {
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", it.action)
            assertEquals("package:" + activity.packageName, it.dataString)
        }
        assertFalse(activity.viewModel.showAppRestrictionWarning.value)
        assertFalse(activity.viewModel.uiState.value.notices.any { it.type == warning })

        // Update: the web store page when no store app resolves the market link.
        MainActivityClickLambda(activity, 6).invoke()
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, started(activity).dataString)
        // Kind 7 starts nothing.
        MainActivityClickLambda(activity, 7).invoke()
        assertNull(shadowOf(activity).nextStartedActivity)

        // Kind 1 finishes the activity, so it runs last.
        MainActivityClickLambda(activity, 1).invoke()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun versionCheckOffersTheUpdateOrShowsTheVersion() {
        val activity = launch()
        // A release at the largest version code sits above the installed one, so the check offers
        // the update.
        YunoCalendarServer(app).publishAppRelease(Int.MAX_VALUE, "new", "https://example.org")
        activity.checkAppVersion()
        // The check runs off the main thread, and the progress indicator hides once the answer has
        // arrived.
        idle { !activity.isProgressVisible }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The positive button leads to the store page for this package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(started(activity).dataString!!.endsWith("id=" + activity.packageName))

        // Version 0 is not newer, so the check shows a version dialog whose message is the
        // installed version name.
        YunoCalendarServer(app).publishAppRelease(0, "old", "https://example.org")
        activity.checkAppVersion()
        idle { !activity.isProgressVisible }
        assertEquals(activity.getString(2131953588), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertEquals("1.0", dialogMessage())
    }

    @Test
    fun moreInfoTypes() {
        val activity = launch()
        // Type and link are the last two MoreInfo arguments; when there is no type, the dialog
        // title comes from the first one.
        fun open(type: String?, link: String) = activity.onMoreInfoClicked(MoreInfo("En", "Ms", "Zh", "Fr", type, link))
        open("pdf", "https://example.org/a.pdf")
        // A pdf link opens in an embedded document viewer, with the link passed as its url
        // parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://example.org/a.pdf", started(activity).dataString)
        // An unknown drawable name resolves to id 0, and that id still reaches the full-screen
        // image screen.
        open("resourceId", "no_such_drawable")
        started(activity).let {
            assertEquals(FullScreenImageActivity::class.java.name, it.component!!.className)
            assertEquals(0, it.getIntExtra("imageResId", -1))
        }
        open("imageUrl", "https://example.org/a.png")
        assertEquals("https://example.org/a.png", started(activity).getStringExtra("imageUrl"))
        open("web", "https://example.org/page")
        started(activity).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://example.org/page", it.dataString)
        }
        // webExternal sets no component, so any app that handles ACTION_VIEW can open the link.
        open("webExternal", "https://example.org/out")
        started(activity).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertNull(it.component)
        }
        // An unknown type starts nothing, while a null type shows a dialog instead.
        open("other", "x")
        assertNull(shadowOf(activity).nextStartedActivity)
        open(null, "")
        assertEquals("En", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    @Test
    fun calendarPermissionLoadsEventsOnceThenOpensTheEventsScreen() {
        val activity = launch()
        // Without the permission, opening events first requests READ_CALENDAR.
        activity.openCalendarEvents()
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Request code 1 with a grant resumes the flow: the events load once and then the events
        // screen starts.
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CALENDAR), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle { activity.viewModel.calendarEvents.value != null }
        // With no calendar provider registered the list loads as empty rather than null, which is
        // what ends the wait above.
        assertEquals(emptyList<String>(), activity.viewModel.calendarEvents.value)
        assertEquals(CalendarEventsActivity::class.java.name, started(activity).component!!.className)
        // The events are cleared to null while the permission is held; a second open and action 2
        // leave them null, so neither reloads, yet the events screen still starts.
        activity.viewModel.calendarEvents.value = null
        activity.openCalendarEvents()
        MainActivityActions(activity, 2).onAction()
        idle()
        assertNull(activity.viewModel.calendarEvents.value)
        assertEquals(CalendarEventsActivity::class.java.name, started(activity).component!!.className)
    }

    /**
     * A calendar provider registered under CalendarContract's authority; it answers every query
     * with one event titled Dentist and ignores all writes.
     */
    class DeviceCalendar : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(CalendarContract.Events.TITLE)).apply { addRow(arrayOf("Dentist")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun calendarEventsActionListsTheDeviceCalendarsEventTitles() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        fun eventsScreen(main: Main2Activity): String {
            // Clicks the menu item and builds the events screen from the intent that the click
            // started.
            shadowOf(main).clickMenuItem(103)
            val screen = Robolectric.buildActivity(CalendarEventsActivity::class.java, started(main)).setup().get()
            idle { screen.screenText.text.isNotEmpty() }
            return screen.screenText.text.toString()
        }
        // Before any provider is registered, the events screen shows the no-events text.
        assertEquals(app.getString(R.string.no_calendar_events), eventsScreen(launch()))
        // The provider is registered only now, so the first launch above saw no calendar.
        Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        val main = launch()
        assertEquals("Dentist", eventsScreen(main))
        // The main screen lists the titles too, once its own load has finished.
        idle { main.screenText.text.contains(app.getString(R.string.calendar_events, "Dentist")) }
        assertTrue(main.screenText.text.contains(app.getString(R.string.calendar_events, "Dentist")))
    }

    @Test
    fun refusedPermissionIsExplainedAndCancelGivesUp() {
        val activity = launch()
        // When a rationale is due, opening azan explains the reason first instead of requesting
        // the permission.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true)
        activity.openAzan()
        idle()
        assertNull(shadowOf(activity).lastRequestedPermission)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Accepting the explanation requests coarse location.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // A denial gives up without opening the azan dialog.
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(activity.azanDialog)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.openAzan()
        idle()
        // With the permission granted, azan opens its dialog directly.
        assertNotNull(activity.azanDialog)
        // A second azan dialog is not stacked on the first.
        activity.openAzan()
        idle()
        // After the second call no azan dialog is recorded.
        assertNull(activity.azanDialog)
    }

    @Test
    fun ratingGoesToTheStoreOrAsksForFeedback() {
        val activity = launch()
        // Case 2 with the positive button shows a list; choosing item 4 opens the market link for
        // this package.
        RatingCallback(activity, 2).invoke(DialogInterface.BUTTON_POSITIVE)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4)
        idle()
        assertEquals("market://details?id=" + activity.packageName, started(activity).dataString)

        RatingCallback(activity, 2).invoke(DialogInterface.BUTTON_POSITIVE)
        // Item 1 leads instead to a feedback dialog, whose positive button sends an ACTION_SEND
        // intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        val feedback = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Intent.ACTION_SEND, started(activity).action)
    }

    @Test
    fun restoreReportsFailureUntilTheStoreKnowsAPurchase() {
        val activity = launch()
        // A product of this test's own: the store stand-in keeps what a test records for the whole run.
        activity.removeAdsProductId = "remove_ads_restore_test"
        // With no purchase recorded for the product, the restore reports that there is nothing to
        // restore.
        activity.restorePurchase()
        assertEquals(activity.getString(com.velrobex.yunocalendar.R.string.nothing_to_restore), dialogMessage())
        // Recording a purchase under the same product id makes the next restore succeed.
        PurchaseFlow.recordPurchase("remove_ads_restore_test", "token")
        activity.restorePurchase()
        assertEquals(activity.getString(com.velrobex.yunocalendar.R.string.purchase_restored), dialogMessage())
        // MainScreenCallbacks reports straight through the view model: a success result shows its
        // own message, and an error falls back to nothing to restore.
        MainScreenCallbacks(activity.viewModel).onResult("", true)
        assertEquals(activity.getString(2131951992), dialogMessage())
        MainScreenCallbacks(activity.viewModel).onError(Exception("boom"))
        assertEquals(activity.getString(com.velrobex.yunocalendar.R.string.nothing_to_restore), dialogMessage())
    }

    @Test
    fun adsStartAfterTheFlagsLoadUnlessAdsAreOff() {
        val activity = launch()
        // With default flags, ads start and consent is recorded as true.
        assertTrue(AdsInitializer.forActivity(activity).started)
        assertEquals(true, activity.adHolder.consent)

        // commit writes synchronously, so the next launch reads ads as disabled and paid, and ads
        // do not start.
        app.getSharedPreferences("ads_services", 0).edit().putBoolean("ADS_ENABLED", false).putBoolean("PAID", true).commit()
        val adsOff = launch()
        assertFalse(AdsInitializer.forActivity(adsOff).started)
    }

    @Test
    fun loadingIsHiddenAfterTheSignInCheck() {
        val activity = launch()
        // Shown by hand so the test can see the sign-in check hide it.
        activity.setProgressVisible(true)
        activity.viewModel.checkSignIn()
        // loginFlow is already true right after the call, while the check runs.
        assertTrue(activity.viewModel.loginFlow.value)
        idle { !activity.viewModel.loginFlow.value }
        // Advances the looper 300 ms more before checking that loginFlow stays false and the
        // progress indicator is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(activity.viewModel.loginFlow.value)
        assertFalse(activity.isProgressVisible)
    }
}
