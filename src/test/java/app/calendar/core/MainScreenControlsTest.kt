package app.calendar.core

import android.Manifest
import android.widget.LinearLayout
import android.widget.TextView
import app.calendar.idle
import app.calendar.menu.MenuItemKind
import app.calendar.notice.NoticeType
import app.calendar.prefs.PrefUtils
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.remindersettings.ReminderSettingsActivity
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity
import com.velrobex.yunocalendar.server.YunoCalendarServer
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The drawer as the options menu, and the notice cards' buttons. */
@RunWith(RobolectricTestRunner::class)
class MainScreenControlsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun launch(): Main2Activity {
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        idle { !activity.viewModel.uiState.value.isRefreshing }
        return activity
    }

    private fun rows(activity: Main2Activity) =
        (0 until activity.noticeViews.childCount).map { activity.noticeViews.getChildAt(it) as LinearLayout }

    /** Presses the card's primary (1) or secondary (2) button. */
    private fun press(activity: Main2Activity, type: NoticeType, button: Int) {
        rows(activity).first { (it.getChildAt(0) as TextView).text == type.name }.getChildAt(button).performClick()
        idle()
    }

    @Test
    fun drawerItemsAreTheOptionsMenuWhileTheDrawerIsVisible() {
        val activity = launch()
        val menu = shadowOf(activity).optionsMenu
        assertEquals(15, menu.size())
        assertNull(menu.findItem(MenuItemKind.ITEM_11.ordinal))
        menu.performIdentifierAction(MenuItemKind.SOLAR_TERMS.ordinal, 0)
        shadowOf(activity).nextStartedActivity.run {
            assertEquals(SolarTermsActivity::class.java.name, component!!.className)
            assertEquals(Calendar.getInstance().get(Calendar.YEAR), getIntExtra("year", 0))
        }
        activity.viewModel.hideDrawer()
        idle()
        assertEquals(4, shadowOf(activity).optionsMenu.size())
    }

    @Test
    fun screenActionsInTheOptionsMenuRunTheirHandlers() {
        val activity = launch()
        val menu = shadowOf(activity).optionsMenu
        menu.performIdentifierAction(menu.getItem(menu.size() - 1).itemId, 0)
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        menu.performIdentifierAction(menu.getItem(menu.size() - 3).itemId, 0)
        assertEquals(activity.getString(R.string.nothing_to_restore), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun updateCardOpensTheStoreAndRestrictionCardsCancelRemovesIt() {
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        YunoCalendarServer(context).publishAppRelease(installed + 1, "New version", "https://example.org/app")
        PrefUtils.prefs(context).edit().putBoolean("REMINDER_ENABLED", true)
            .putBoolean("UNUSED_APP_RESTRICTION_DISMISSED", false).apply()
        val activity = launch()
        assertEquals(listOf(NoticeType.APP_UPDATE, NoticeType.UNUSED_APP_RESTRICTION_WARNING).map { it.name },
            rows(activity).map { (it.getChildAt(0) as TextView).text.toString() })
        press(activity, NoticeType.APP_UPDATE, 1)
        assertEquals("https://play.google.com/store/apps/details?id=" + context.packageName,
            shadowOf(activity).nextStartedActivity.dataString)
        press(activity, NoticeType.UNUSED_APP_RESTRICTION_WARNING, 2)
        assertEquals(listOf(NoticeType.APP_UPDATE), activity.viewModel.uiState.value.notices.map { it.type })
        assertEquals(1, rows(activity).size)
    }

    @Test
    fun reminderCardOpensTheReminderSettings() {
        val activity = launch()
        press(activity, NoticeType.SETUP_REMINDER, 1)
        assertEquals(ReminderSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
