/*
 * Drives the main activity under Robolectric and checks what its start-up refresh produces: the
 * notice cards picked from stored preferences and alarm permission, the app update dialog, the
 * data-version check, the user greeting, the year page, today's entries and the handling of server
 * errors. Each test first seeds the server object, the preferences or the database, then calls
 * launch, which builds the activity and waits until its view model stops refreshing, so the
 * assertions read settled state. Tests that need a session call signIn before launching. JUnit
 * creates a new instance for each test, so the fields below are built again every time.
 */
package app.calendar.core

import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import app.calendar.data.CalendarRepository
import app.calendar.idle
import app.calendar.notice.NoticeType
import app.calendar.prefs.PrefUtils
import app.calendar.text.StringResourceText
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.YunoCalendarApplication
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.server.YunoCalendarServer
import android.os.Looper
import android.widget.TextView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = PrefUtils.prefs(context)
    private val server = YunoCalendarServer(context)
    /**
     * Version code of the installed package; tests publish releases relative to it, one above to
     * trigger the update notice and dialog, or equal to it to show that a release that is not
     * newer is ignored.
     */
    private val installedVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /**
     * Builds, starts and resumes the activity, then blocks until the refresh flag is false;
     * without the wait the notices and user info could still hold their initial values.
     */
    private fun launch(): Main2Activity {
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        idle { !activity.viewModel.uiState.value.isRefreshing }
        return activity
    }

    /**
     * Registers an account on the server and signs in through a new repository's session manager,
     * so activities launched afterwards start signed in; the returned repository is unused by the
     * callers shown.
     */
    private fun signIn(): CalendarRepository {
        server.register("ana@example.org", "secret", "Ana", "1990-03-07", 2)
        return CalendarRepository(context).also { it.sessionManager.signIn("ana@example.org", "secret") }
    }

    @Test
    fun startShowsTodayAndTheNoticesTheStoredStateCallsFor() {
        // With a newer release and a data version above the bundled one published, and reminders
        // on, exact alarms required but not grantable and the restriction card not dismissed, all
        // four notices are expected in this fixed order.
        server.publishAppRelease(installedVersion + 1, "New version", "https://example.org/app")
        server.publishDataVersion("2")
        prefs.edit().putBoolean("REMINDER_ENABLED", true).putBoolean("EXACT_ALARM_REQUIRED", true)
            .putBoolean("UNUSED_APP_RESTRICTION_DISMISSED", false).apply()
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val state = launch().viewModel.uiState.value
        // todayText must equal today's date in the default locale's full date style.
        assertEquals(DateFormat.getDateInstance(DateFormat.FULL).format(Date()), state.todayText)
        assertEquals(
            listOf(NoticeType.APP_UPDATE, NoticeType.DATA_UPDATE, NoticeType.REQUEST_EXACT_ALARM_PERMISSION,
                NoticeType.UNUSED_APP_RESTRICTION_WARNING),
            state.notices.map { it.type })
    }

    @Test
    fun startWithNothingToNoticeShowsNoNotices() {
        // Marking the reminder settings as already asked removes the setup notice, which would
        // otherwise be the only card on an empty start.
        PrefUtils.setBoolean(context, "ASKED_ABOUT_REMINDER_SETTINGS_V3", true)
        // Notes sync on: the refresh still ends once the notices are in.
        PrefUtils.setBoolean(context, "SYNC_ENABLED", true)
        val activity = launch()
        assertTrue(activity.viewModel.uiState.value.notices.isEmpty())
        assertFalse(activity.viewModel.uiState.value.isRefreshing)
    }

    @Test
    fun reminderSetupNoticeUntilAskedAndRestrictionNoticeOnlyWhenNotExempt() {
        // With no stored preferences the only card is the reminder setup notice.
        assertEquals(listOf(NoticeType.SETUP_REMINDER), launch().viewModel.uiState.value.notices.map { it.type })
        prefs.edit().putBoolean("REMINDER_ENABLED", true).apply()
        (context as YunoCalendarApplication).dataSource.unusedAppRestrictionDismissed.set(false)
        // An exempt app gets no restriction card in the notices, while the view model's warning
        // flag still reads true.
        shadowOf(context.packageManager).setAutoRevokeWhitelisted(true)
        val viewModel = launch().viewModel
        assertTrue(viewModel.uiState.value.notices.isEmpty())
        assertTrue(viewModel.showAppRestrictionWarning.value)
    }

    @Test
    fun appUpdateDialogOpensTheLinkAndOnlyForANewerVersion() {
        server.publishAppRelease(installedVersion + 1, "Please update", "https://example.org/app")
        val activity = launch()
        // The release message becomes the dialog text; the positive button must start an
        // ACTION_VIEW intent for the release link.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Please update", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/app", opened.dataString)

        // Clears the recorded dialogs so the null check below sees only what the second launch
        // shows.
        ShadowAlertDialog.reset()
        server.publishAppRelease(installedVersion, "Current", "https://example.org/current")
        launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun noReleaseShowsNoUpdateDialog() {
        launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun dataVersionOnFirstAndLaterRuns() = runBlocking {
        val viewModel = launch().viewModel
        // The cast gives access to the repository's saved data version store.
        val repository = viewModel.dataManager as CalendarRepository
        // The first run was used up by the start, with no version on the server.
        assertFalse(PrefUtils.getBoolean(context, "IS_FIRST_TIME_RUNNING_KEY", true))
        // Forces the first-run state back on, so the next check runs the first-run path with "0.1"
        // on the server.
        PrefUtils.setBoolean(context, "IS_FIRST_TIME_RUNNING_KEY", true)
        server.publishDataVersion("0.1")
        // The first-run check reports an update even for "0.1"; the identical call right after
        // returns false, so that first call ends the first-run state.
        assertTrue(viewModel.isDataUpdateAvailable())
        // Later runs: against the bundled version (1) while none is saved or the saved one is older.
        assertFalse(viewModel.isDataUpdateAvailable())
        server.publishDataVersion("2")
        // Nothing saved yet, so "2" is compared with the bundled 1 and counts as newer.
        assertTrue(viewModel.isDataUpdateAvailable())
        repository.dataVersionStore.set("0.5")
        // A saved "0.5" is older than the bundled 1, so the bundled version is still the baseline
        // and "2" remains an update.
        assertTrue(viewModel.isDataUpdateAvailable())
        repository.dataVersionStore.set("5")
        // A saved "5" becomes the baseline: "2" is not newer, but "6" below is.
        assertFalse(viewModel.isDataUpdateAvailable())
        server.publishDataVersion("6")
        assertTrue(viewModel.isDataUpdateAvailable())
        // Once the check is disabled it returns false even though "6" is newer than "5".
        viewModel.isDataUpdateCheckDisabled = true
        assertFalse(viewModel.isDataUpdateAvailable())
    }

    @Test
    fun signedInUserGetsGreetingAndUsageTimeAndGuestGetsGuestTexts() {
        val guest = launch().viewModel.userInfo.value
        assertNull(guest.yunoUser)
        // A guest has no user, sees the guest status text and gets the greeting resource built
        // with this fixed argument.
        assertEquals(context.getString(R.string.guest), guest.statusText.asString(context))
        assertEquals(StringResourceText(R.string.happy_birthday_to_you, "\uD83C\uDF82?"), guest.greetingText)

        signIn()
        // First install time is set to noon UTC one year and three days ago, so the usage text
        // reads "1 year 3 days".
        val installed = LocalDate.now().minusYears(1).minusDays(3).atTime(12, 0).toInstant(ZoneOffset.UTC)
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime = installed.toEpochMilli()
        val info = launch().viewModel.userInfo.value
        assertEquals("Ana", info.yunoUser!!.name)
        assertEquals("Using the app for 1 year 3 days", info.statusText.asString(context))
        // The greeting begins with the birthday text followed by 7, the day in the registered
        // birth date "1990-03-07".
        assertTrue(info.greetingText.asString(context).startsWith("Happy birthday to you 7 "))
    }

    @Test
    fun yearPageLoadsYearsAndFollowsTheSelection() {
        // The controller is kept so the activity can be recreated later in the test.
        val controller = Robolectric.buildActivity(Main2Activity::class.java).setup()
        val viewModel = controller.get().viewModel
        idle { !viewModel.uiState.value.isRefreshing }
        val page = viewModel.yearPageState.value as YearPageReady
        assertEquals(LocalDate.now().year, page.year)
        // The year tabs cover 1938 through 2037, one hundred entries, with the current year
        // selected first.
        assertEquals((1938..2037).toList(), page.items)
        viewModel.onYearSelected(2030)
        idle()
        // Selecting 2030 keeps the same year list and moves only the selected year.
        assertEquals(YearPageReady(2030, page.items), viewModel.yearPageState.value)
        // A rotation keeps the chosen year.
        controller.recreate()
        idle()
        assertEquals(YearPageReady(2030, page.items), controller.get().viewModel.yearPageState.value)
    }

    @Test
    fun yearSelectionIsIgnoredBeforeYearsExist() {
        // A view model built directly, with no activity start, has loaded no years yet.
        val viewModel = MainViewModel(app.calendar.navigation.NavControllerNavigator(), CalendarRepository(context))
        viewModel.onYearSelected(2030)
        idle()
        // The selection is dropped, so selectedYear keeps its initial 0.
        assertEquals(0, viewModel.selectedYear.value)
    }

    private val repository = CalendarRepository(context)
    /**
     * Today in yyyyMMdd form with Locale.US digits, the key format the database entries are stored
     * under.
     */
    private val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /**
     * Child 0 of the day views is the TextView holding the day summary.
     */
    private fun dayText(activity: Main2Activity) = (activity.dayViews.getChildAt(0) as TextView).text.toString()

    @Test
    fun startShowsTodaysEntriesOfTheSelectedRegionAndTheBanner() {
        val titles = listOf("event" to "Team lunch", "almanac" to "Good day to travel", "holiday" to "Founders Day", "note" to "Buy flowers", "reminder" to "Call mum")
        // Adds one entry of each kind for today in the currently selected region.
        for ((kind, title) in titles) repository.database.addEntry(kind, repository.selectedRegion(), today, title)
        prefs.edit().putBoolean("REMINDER_ENABLED", true).apply()
        server.publishBanner("Winter sale")
        val activity = launch()
        // Expected summary line: each count is 1 because exactly one entry of each kind was added,
        // and reminders are on.
        val counts = context.getString(R.string.region_entries, 1, 1, 1, 1, context.getString(R.string.reminders_on))
        // The banner and the counts reach the screen text at different times, so the test waits
        // until both appear before reading it.
        idle { activity.screenText.text.contains("Winter sale") && activity.screenText.text.contains(counts) }
        val screen = activity.screenText.text.toString()
        for (shown in listOf("Winter sale", counts, "Today's events: Team lunch", "Almanac: Good day to travel")) assertTrue(shown, screen.contains(shown))
        // day_entries takes the date, then the holiday, event, note and reminder titles in that
        // order; the almanac entry is not part of this text.
        assertEquals(context.getString(R.string.day_entries, today, "Founders Day", "Team lunch", "Buy flowers", "Call mum"), dayText(activity))
    }

    @Test
    fun tappingAHolidayRowShowsThatDayWhoseButtonsOpenAlmanacAndFlightSearch() {
        val year = LocalDate.now().year
        // Picks 17 August of this year, or the 18th when today is the 17th, so the tapped day
        // always differs from today and the check below sees a real change.
        val day = if (today == "${year}0817") "${year}0818" else "${year}0817"
        repository.database.addEntry("holiday", repository.selectedRegion(), day, "Independence Day")
        repository.database.addEntry("note", repository.selectedRegion(), day, "Flag ceremony")
        val activity = launch()
        // Four children are expected: the day text at 0, the almanac and flight search buttons at
        // 1 and 2, and the holiday row at 3.
        idle { activity.dayViews.childCount == 4 }
        activity.dayViews.getChildAt(3).performClick()
        // Advances the paused main looper's clock by 1.1 seconds so that work delayed after the
        // tap gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        idle { dayText(activity).startsWith(day) }
        // With no event or reminder on that day, those slots are filled with empty strings.
        assertEquals(context.getString(R.string.day_entries, day, "Independence Day", "", "Flag ceremony", ""), dayText(activity))
        activity.dayViews.getChildAt(1).performClick()
        // Both buttons pass the shown day, not today: the almanac as the "date" extra, flight
        // search as "DEPARTURE_DATE_KEY".
        assertEquals(day, shadowOf(activity).nextStartedActivity.getStringExtra("date"))
        activity.dayViews.getChildAt(2).performClick()
        assertEquals(day, shadowOf(activity).nextStartedActivity.getStringExtra("DEPARTURE_DATE_KEY"))
    }

    /**
     * Records both event types in one list in the order they arrive, so the test can check that
     * the header update comes before the login state.
     */
    class LoginEvents {
        val events = ArrayList<Any>()

        @Subscribe
        fun onHeader(event: UpdateDrawerHeaderEvent) {
            events.add(event)
        }

        @Subscribe
        fun onLoginState(event: ShowLoginStateEvent) {
            events.add(event)
        }
    }

    @Test
    fun accountErrorSignsOutAndPostsLoginStateEvents() {
        signIn()
        val activity = launch()
        val repository = activity.viewModel.dataManager as CalendarRepository
        val listener = LoginEvents()
        EventBus.getDefault().register(listener)
        // Unregistering in finally keeps the listener off the shared default EventBus even if the
        // wait fails.
        try {
            // Error code 12 must end the session; the wait below stops once the session state is
            // null.
            activity.viewModel.onError(YunoCalendarThrowable(12, "Account closed"))
            idle { repository.sessionManager.state.value == null }
        } finally {
            EventBus.getDefault().unregister(listener)
        }
        assertTrue(listener.events[0] is UpdateDrawerHeaderEvent)
        assertEquals(ShowLoginStateEvent(StringResourceText(2131952439)), listener.events[1])
        // A newly built repository also sees no session, so the sign-out is stored and not only
        // held in this view model.
        assertNull(CalendarRepository(context).sessionManager.state.value)
        assertNull(activity.viewModel.userInfo.value.yunoUser)
        // The error's message is shown in an alert dialog.
        assertEquals("Account closed", shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message)
    }

    @Test
    fun otherErrorCodesAndRefusedSessions() {
        signIn()
        val viewModel = launch().viewModel
        val sessions = (viewModel.dataManager as CalendarRepository).sessionManager
        // Code 3 leaves the session in place.
        viewModel.onError(YunoCalendarThrowable(3, "Try later"))
        idle()
        assertEquals("Ana", sessions.state.value!!.name)
        // An authentication error signs out without any code and shows its message.
        viewModel.onError(AuthenticationThrowable("Session expired"))
        idle { sessions.state.value == null }
        assertNull(sessions.state.value)
        assertEquals("Session expired", shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message)
    }

    @Test
    fun networkFailureShowsTheNetworkError() {
        signIn()
        // With the server offline, the signed-in start fails and the dialog must show the
        // no-network string.
        server.setOnline(false)
        launch()
        idle { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(context.getString(R.string.no_network_connection),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message)
    }

    @Test
    fun hidingTheRestrictionWarningDropsOnlyItsCard() {
        // Same stored state as the first test but with no release or data version published, so
        // only the exact-alarm and restriction cards can apply.
        prefs.edit().putBoolean("REMINDER_ENABLED", true).putBoolean("EXACT_ALARM_REQUIRED", true)
            .putBoolean("UNUSED_APP_RESTRICTION_DISMISSED", false).apply()
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val viewModel = launch().viewModel
        // After updateDrawerItems only the exact-alarm card remains and the warning flag is false.
        viewModel.updateDrawerItems()
        assertEquals(listOf(NoticeType.REQUEST_EXACT_ALARM_PERMISSION), viewModel.uiState.value.notices.map { it.type })
        assertFalse(viewModel.showAppRestrictionWarning.value)
    }
}
