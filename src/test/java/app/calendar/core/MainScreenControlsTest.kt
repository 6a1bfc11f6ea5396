/*
 * Tests the main screen's drawer entries as they appear in the options menu, and the buttons on
 * its notice cards, under Robolectric. launch() waits until the view model stops refreshing;
 * rows() reads each card as a LinearLayout whose first child is a TextView naming the notice type,
 * and press() clicks a button by its child index. Data update tests register the App Startup
 * provider so WorkManager is initialized with the app's workers, publish data on
 * YunoCalendarServer, and then check both the screen text and the saved database. endProcess()
 * resets the App Startup and WorkManager singletons, so each test starts them anew.
 */
package app.calendar.core

import android.Manifest
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.calendar.idle
import app.calendar.menu.MenuItemKind
import app.calendar.notice.NoticeType
import app.calendar.prefs.PrefUtils
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.YunoCalendarApplication
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsActivity
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity
import com.velrobex.yunocalendar.server.CalendarDataEntry
import com.velrobex.yunocalendar.server.YunoCalendarServer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The drawer as the options menu, and the notice cards' buttons. */
@RunWith(RobolectricTestRunner::class)
class MainScreenControlsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun launch(): Main2Activity {
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        // Refreshing must end first, so the cards and the menu reflect loaded data.
        idle { !activity.viewModel.uiState.value.isRefreshing }
        return activity
    }

    private fun rows(activity: Main2Activity) =
        (0 until activity.noticeViews.childCount).map { activity.noticeViews.getChildAt(it) as LinearLayout }

    /** Presses the card's primary (1) or secondary (2) button. */
    private fun press(activity: Main2Activity, type: NoticeType, button: Int) {
        // Finds the card whose first child's text equals the type's enum name, then clicks child 1
        // or 2; first throws NoSuchElementException when no card matches.
        rows(activity).first { (it.getChildAt(0) as TextView).text == type.name }.getChildAt(button).performClick()
        idle()
    }

    /** App Startup and WorkManager keep their instances in static fields: each test is a new process to the app. */
    @After
    fun endProcess() {
        // The fields are reached by reflection because both are private; once they are null, the
        // next getInstance builds a new instance.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    private fun cards(activity: Main2Activity) = activity.viewModel.uiState.value.notices.map { it.type }

    @Test
    fun drawerItemsAreTheOptionsMenuWhileTheDrawerIsVisible() {
        val activity = launch()
        val menu = shadowOf(activity).optionsMenu
        // While the drawer is visible the menu has 15 items, with MenuItemKind ordinals as item
        // ids; ITEM_11 has no item.
        assertEquals(15, menu.size())
        assertNull(menu.findItem(MenuItemKind.ITEM_11.ordinal))
        menu.performIdentifierAction(MenuItemKind.SOLAR_TERMS.ordinal, 0)
        shadowOf(activity).nextStartedActivity.run {
            assertEquals(SolarTermsActivity::class.java.name, component!!.className)
            // Solar terms opens on the current year.
            assertEquals(Calendar.getInstance().get(Calendar.YEAR), getIntExtra("year", 0))
        }
        activity.viewModel.hideDrawer()
        idle()
        // Once the drawer is hidden, only 4 items remain.
        assertEquals(4, shadowOf(activity).optionsMenu.size())
    }

    @Test
    fun screenActionsInTheOptionsMenuRunTheirHandlers() {
        val activity = launch()
        val menu = shadowOf(activity).optionsMenu
        // The last item asks for READ_CALENDAR, so it is the calendar events action; the third
        // item from the end restores purchases.
        menu.performIdentifierAction(menu.getItem(menu.size() - 1).itemId, 0)
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        menu.performIdentifierAction(menu.getItem(menu.size() - 3).itemId, 0)
        assertEquals(activity.getString(R.string.nothing_to_restore), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun updateCardOpensTheStoreAndRestrictionCardsCancelRemovesIt() {
        // One above the installed version code makes an update available.
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        YunoCalendarServer(context).publishAppRelease(installed + 1, "New version", "https://example.org/app")
        // Reminders on and the unused-app notice not dismissed also bring the restriction warning,
        // which is listed after the update card.
        PrefUtils.prefs(context).edit().putBoolean("REMINDER_ENABLED", true)
            .putBoolean("UNUSED_APP_RESTRICTION_DISMISSED", false).apply()
        val activity = launch()
        assertEquals(listOf(NoticeType.APP_UPDATE, NoticeType.UNUSED_APP_RESTRICTION_WARNING).map { it.name },
            rows(activity).map { (it.getChildAt(0) as TextView).text.toString() })
        press(activity, NoticeType.APP_UPDATE, 1)
        assertEquals("https://play.google.com/store/apps/details?id=" + context.packageName,
            shadowOf(activity).nextStartedActivity.dataString)
        // Button 2 on the warning removes it from both the view model state and the card views.
        press(activity, NoticeType.UNUSED_APP_RESTRICTION_WARNING, 2)
        assertEquals(listOf(NoticeType.APP_UPDATE), activity.viewModel.uiState.value.notices.map { it.type })
        assertEquals(1, rows(activity).size)
    }

    @Test
    fun reminderCardOpensTheReminderSettings() {
        val activity = launch()
        // SETUP_REMINDER appears with default preferences, and its primary button opens reminder
        // settings.
        press(activity, NoticeType.SETUP_REMINDER, 1)
        assertEquals(ReminderSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun dataUpdateCardSavesTheLatestVersionsHolidaysThroughTheWorker() {
        // As Android starts the app: App Startup sets up WorkManager with the app's workers.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.velrobex.yunocalendar.androidx-startup")
        // The application's repository; its selected region decides which entries the update
        // saves.
        val repository = (context as YunoCalendarApplication).dataSource
        val region = repository.selectedRegion()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val server = YunoCalendarServer(context)
        // Data version 2 carries two holidays this year for the selected region.
        server.publishDataVersion("2")
        server.publishCalendarEntry("2", CalendarDataEntry("holiday", region, "${year}0101", "New Year"))
        server.publishCalendarEntry("2", CalendarDataEntry("holiday", region, "${year}1225", "Christmas"))
        val activity = launch()
        // What the screen says at each stage, read as the stage is set.
        val shown = ArrayList<String>()
        // An Unconfined collector records the screen text the moment each loading message is set,
        // before a later stage can replace it.
        activity.viewModel.viewModelScope.launch(Dispatchers.Unconfined) {
            activity.viewModel.loadingMessage.collect { shown.add(activity.describeScreen()) }
        }
        val holidays = activity.getString(R.string.year_holidays, 2, year.toString())
        press(activity, NoticeType.DATA_UPDATE, 1)
        // The expected count line: 2, three zeros and the reminders-off text.
        val counts = activity.getString(R.string.region_entries, 2, 0, 0, 0, activity.getString(R.string.reminders_off))
        idle { activity.screenText.text.contains(holidays) && activity.screenText.text.contains(counts) }
        assertTrue(activity.screenText.text.contains(holidays) && activity.screenText.text.contains(counts))

        // The stages show in order, ending with the last; a stage set in the same main-thread task as
        // the next one (a fast server) is never drawn.
        val stages = listOf(2131953402, 2131953407, 2131951948).map { activity.getString(it) }
        // Maps each recorded text to the first stage it contains; texts that contain none are
        // dropped, and repeats collapse.
        val seen = shown.mapNotNull { text -> stages.firstOrNull { text.contains(it) } }.distinct()
        // Stages may be missing, but the ones seen never appear out of order.
        assertEquals(stages.filter { it in seen }, seen)
        assertEquals(stages.last(), seen.last())
        // The worker saved both entries, in the order they were published.
        assertEquals(listOf("New Year", "Christmas"), repository.database.entries("holiday", region).map { it.title })
        assertEquals("2", repository.dataVersionStore.get())
        // The card is gone now and stays gone after a fresh launch, because the stored version is
        // 2.
        assertTrue(NoticeType.DATA_UPDATE !in cards(activity))
        assertTrue(NoticeType.DATA_UPDATE !in cards(launch()))
    }

    @Test
    fun dataUpdateSavesARegionWithMoreEntriesThanOneWorkerInputHolds() {
        // Registered as in the previous test, so WorkManager runs the app's workers.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.velrobex.yunocalendar.androidx-startup")
        val repository = (context as YunoCalendarApplication).dataSource
        val server = YunoCalendarServer(context)
        server.publishDataVersion("2")
        val first = LocalDate.of(2000, 1, 1)
        // 700 daily entries starting 1 Jan 2000, more than one worker input can hold, so the
        // update has to carry them in several parts.
        repeat(700) {
            val date = first.plusDays(it.toLong()).format(DateTimeFormatter.BASIC_ISO_DATE)
            server.publishCalendarEntry("2", CalendarDataEntry("holiday", repository.selectedRegion(), date, "Holiday $it"))
        }
        val activity = launch()
        press(activity, NoticeType.DATA_UPDATE, 1)
        // Waits for the stored version and then expects all 700 entries to be present.
        idle { repository.dataVersionStore.get() == "2" }
        assertEquals(700, repository.database.entries("holiday", repository.selectedRegion()).size)
    }

    @Test
    fun dataUpdateWithTheServerOfflineShowsTheErrorAndKeepsTheCard() {
        val repository = (context as YunoCalendarApplication).dataSource
        val server = YunoCalendarServer(context)
        server.publishDataVersion("2")
        server.publishCalendarEntry("2", CalendarDataEntry("holiday", repository.selectedRegion(), "20300101", "New Year"))
        val activity = launch()
        // Going offline after launch lets the card appear first; then the update itself fails.
        server.setOnline(false)
        press(activity, NoticeType.DATA_UPDATE, 1)
        idle { !activity.viewModel.uiState.value.isRefreshing }
        assertEquals(activity.getString(R.string.no_network_connection), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Nothing is saved: no version and no entries, and the card stays.
        assertNull(repository.dataVersionStore.get())
        assertTrue(repository.database.entries("holiday", repository.selectedRegion()).isEmpty())
        assertTrue(NoticeType.DATA_UPDATE in cards(activity))
    }

    @Test
    fun exactAlarmCardOpensTheExactAlarmSettingOfThisApp() {
        // Reminders on and exact alarms required, while the shadow alarm manager refuses exact
        // alarms, bring the exact alarm card.
        PrefUtils.prefs(context).edit().putBoolean("REMINDER_ENABLED", true).putBoolean("EXACT_ALARM_REQUIRED", true).apply()
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val activity = launch()
        press(activity, NoticeType.REQUEST_EXACT_ALARM_PERMISSION, 1)
        // The button opens the schedule-exact-alarm setting for this package.
        shadowOf(activity).nextStartedActivity.run {
            assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, action)
            assertEquals("package:" + context.packageName, dataString)
        }
    }
}
