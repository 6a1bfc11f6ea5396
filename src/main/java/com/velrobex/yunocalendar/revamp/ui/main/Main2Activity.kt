/*
 * Runs the main screen in plain views built in code. onCreate obtains the data layer, builds
 * MainViewModel through screenViewModel, registers itself as its navigator, starts its loads and
 * then collects its flows in a main-thread scope: any emission redraws the summary text and the
 * day section, while only uiState rebuilds the notice cards. The view model calls back into the
 * public members below for dialogs, pickers, permission requests, progress and navigation. A
 * permission request keeps one pending permission and callback pair until the system answers or
 * the request is cancelled; onDestroy cancels the scope and clears the navigator.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ScrollView
import android.widget.TextView
import app.calendar.ads.AdHolder
import app.calendar.analytics.Analytics
import app.calendar.azan.AzanDialogFragment
import app.calendar.core.CalendarCellCallback
import app.calendar.core.MainActivityAction
import app.calendar.core.MainActivityActions
import app.calendar.core.MainNavigator
import app.calendar.core.MainScreenCallbacks
import app.calendar.core.MainViewModel
import app.calendar.core.MoreInfoClickHandler
import app.calendar.core.NoticeAction
import app.calendar.core.RatingDialogListener
import app.calendar.core.YearPageReady
import app.calendar.data.CalendarEntry
import app.calendar.data.CalendarRepository
import app.calendar.dialog.DialogConfig
import app.calendar.dialog.FeedbackListener
import app.calendar.menu.MenuItemKind
import app.calendar.navigation.NavControllerNavigator
import app.calendar.permission.ActivityCallbacks
import app.calendar.picker.DatePickerState
import app.calendar.purchase.PurchaseFlow
import app.calendar.text.UiText
import app.settings.AppLanguages
import base.screenViewModel
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.YunoCalendarApplication
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavHolder
import navigation.NavigationController

/**
 * The main screen: creates the data layer and MainViewModel, is its navigator, sets it going and
 * shows its state (today's date, notices, the user, today's entries, the year page), the picked
 * day's entries and the shown year's holidays.
 */
class Main2Activity : YunoCalendarIapBaseComposeActivity(), MainNavigator {

    /**
     * Set first thing in onCreate after super; adHolder and every handler read it, so touching
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainViewModel
    lateinit var screenText: TextView
    /** The notice cards (a name and two buttons each) and quick actions, below [screenText]. */
    lateinit var noticeViews: LinearLayout
    /** The picked day's entries, its two date buttons and the shown year's holiday rows. */
    lateinit var dayViews: LinearLayout
    /**
     * Built with the activity at construction, before onCreate; the same navigator goes to
     * MainViewModel and backs navHolder.
     */
    private val screenNavigator = NavControllerNavigator(this)
    /**
     * Main-thread scope for the flow collectors and the version check; onDestroy cancels it.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = (application as YunoCalendarApplication).dataSource
        viewModel = screenViewModel { MainViewModel(screenNavigator, repository) }
        // Cleared in onDestroy, so the view model's navigator no longer points at a destroyed
        // screen.
        viewModel.navigator = this
        screenText = TextView(this)
        noticeViews = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        dayViews = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply {
            // From top to bottom: the summary text, the picked day section, then the notice cards.
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(screenText); addView(dayViews); addView(noticeViews) })
        })
        // Tapping the summary opens the year/month picker.
        screenText.setOnClickListener { openYearMonthPicker() }
        viewModel.updateTodayDateText()
        viewModel.updateYearPage(false)
        viewModel.startLoading()
        viewModel.refreshTodayEvents(false)
        viewModel.refreshAlmanac(false)
        onCreateHandlers()
        scope.launch { viewModel.sessionState.collect { viewModel.updateUserInfo(it) } }
        // Collected with an empty body: the values are dropped, and the flows are kept running
        // while the screen lives.
        scope.launch { viewModel.accountState.collect {} }
        scope.launch { viewModel.yearActionPageState.collect {} }
        scope.launch {
            with(viewModel) {
                // The merged values are ignored; any emission from any of these flows redraws the
                // whole summary and day section from each flow's current value, so a change to
                // notes alone also rebuilds the holiday rows.
                merge(uiState, userInfo, yearPageState, yearEntries, banner, holidays, events, notes, reminders, loadingMessage,
                    todayEventsState, almanacState, calendarEvents, datePicker.date)
            }.collect {
                screenText.text = describeScreen() + describeYearTabs()
                showDay()
            }
        }
        // Notice cards are rebuilt on uiState alone, not on the other flows above.
        scope.launch { viewModel.uiState.collect { showNotices() } }
    }

    private fun actionButton(label: CharSequence, action: NoticeAction) =
        Button(this).apply { text = label; setOnClickListener { action.invoke() } }

    private fun showNotices() {
        // Cleared first so that each rebuild replaces the old cards instead of appending to them.
        noticeViews.removeAllViews()
        val state = viewModel.uiState.value
        for (card in state.notices) {
            noticeViews.addView(LinearLayout(this).apply {
                addView(TextView(context).apply { text = card.type.name })
                addView(actionButton(getString(R.string.notice_primary), card.primaryAction))
                addView(actionButton(getString(R.string.notice_secondary), card.secondaryAction))
            })
        }
        // Quick actions follow all the cards, each as a labelled button.
        for (quickAction in state.quickActions) noticeViews.addView(actionButton(quickAction.label.asString(this), quickAction.action))
    }

    /**
     * The drawer's items (ids are MenuItemKind ordinals), while the drawer is visible, then the main
     * screen's own actions (the version check, restoring the purchase, prayer times, calendar events).
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Drawer items appear only while isDrawerVisible is true; setDrawerVisible invalidates the
        // menu so that this runs again.
        if (isDrawerVisible) {
            for ((kind, label) in DRAWER_ITEMS) menu.add(Menu.NONE, kind.ordinal, Menu.NONE, label)
        }
        // Screen action ids start at 100, so they stay apart from drawer ids, which are
        // MenuItemKind ordinals, as long as that enum has fewer than 100 entries.
        for ((id, label) in SCREEN_ACTIONS) menu.add(Menu.NONE, id, Menu.NONE, label)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Screen actions are matched first; any other id is read as a MenuItemKind ordinal, so id
        // 3 means MenuItemKind.entries[3], and an id with no such entry goes to the superclass.
        when (item.itemId) {
            ACTION_CHECK_VERSION -> checkAppVersion()
            ACTION_RESTORE_PURCHASE -> restorePurchase()
            ACTION_AZAN -> openAzan()
            ACTION_CALENDAR_EVENTS -> openCalendarEvents()
            else -> viewModel.onMenuItemClicked(MenuItemKind.entries.getOrNull(item.itemId) ?: return super.onOptionsItemSelected(item))
        }
        return true
    }

    override fun onDestroy() {
        // Cancelling the scope first stops the collectors before the navigator is cleared.
        scope.cancel()
        viewModel.navigator = null
        super.onDestroy()
    }

    /** The main screen's state as text. */
    fun describeScreen(): String {
        // Reads each flow's current value rather than the value that triggered the redraw.
        val state = viewModel.uiState.value
        val user = viewModel.userInfo.value
        val page = viewModel.yearPageState.value
        // Empty lines are dropped before joining, so a null banner, for example, adds no blank
        // line.
        return listOf(
            getString(R.string.today_is, state.todayText),
            getString(R.string.notices, state.notices.joinToString { it.type.name }),
            user.greetingText.asString(this),
            user.statusText.asString(this),
            viewModel.banner.value ?: "",
            titles(viewModel.todayEventsState.value)?.let { getString(R.string.today_events, it) } ?: "",
            titles(viewModel.almanacState.value)?.let { getString(R.string.today_almanac, it) } ?: "",
            getString(
                R.string.region_entries, viewModel.holidays.value.second.size, viewModel.events.value.second.size,
                viewModel.notes.value.second.size, viewModel.reminders.value.third.size,
                getString(if (viewModel.reminders.value.second) R.string.reminders_on else R.string.reminders_off),
            ),
            viewModel.calendarEvents.value?.let { getString(R.string.calendar_events, it.joinToString()) } ?: "",
            if (page is YearPageReady) getString(R.string.year_page, page.year, page.items.size) else getString(R.string.just_a_moment),
            if (state.isRefreshing) viewModel.loadingMessage.value.asString(this) else "",
        ).filter { it.isNotEmpty() }.joinToString("\n")
    }

    /** The titles of loaded entries, or null while they load or when there are none. */
    private fun titles(entries: Any?): String? =
        (entries as? List<*>)?.filterIsInstance<CalendarEntry>()?.takeIf { it.isNotEmpty() }?.joinToString { it.title }

    /** The picked day (yyyyMMdd), today until a day is picked. */
    fun dayKey(): String =
        if (datePicker.year == 0) (viewModel.dataManager as CalendarRepository).today()
        else String.format(Locale.US, "%04d%02d%02d", datePicker.year, datePicker.month, datePicker.day)

    /** The picked day's entries, its almanac and flight-search buttons, then a row per holiday of the shown year. */
    private fun showDay() {
        // Computed once per redraw; every filter below compares entry dates with this exact
        // yyyyMMdd string.
        val key = dayKey()
        // The matching entries' titles are joined with ", ", giving an empty string when the day
        // has none.
        fun onDay(entries: List<CalendarEntry>) = entries.filter { it.date == key }.joinToString { it.title }
        dayViews.removeAllViews()
        dayViews.addView(TextView(this).apply {
            text = getString(
                R.string.day_entries, key, onDay(viewModel.holidays.value.second), onDay(viewModel.events.value.second),
                onDay(viewModel.notes.value.second), onDay(viewModel.reminders.value.third),
            )
        })
        // Kinds 0 and 1 of onDateKeyAction, both given the picked day's key.
        dayViews.addView(Button(this).apply { setText(R.string.menu_almanac); setOnClickListener { onDateKeyAction(0, key) } })
        dayViews.addView(Button(this).apply { setText(R.string.menu_flight_search); setOnClickListener { onDateKeyAction(1, key) } })
        // With no ready year page there is no tab and so no rows; items that are not CalendarEntry
        // are skipped, and tapping a row sends kind 2 with that holiday's date.
        for (holiday in shownYearHolidays()?.third.orEmpty().filterIsInstance<CalendarEntry>()) {
            dayViews.addView(TextView(this).apply {
                text = holiday.date + "  " + holiday.title
                setOnClickListener { onDateKeyAction(2, holiday.date) }
            })
        }
    }

    // Members MainViewModel's drawer menu calls.
    val dialogConfig by lazy { DialogConfig(getString(R.string.app_name), packageManager.getPackageInfo(packageName, 0).versionName) }

    /**
     * Exposes the platform android.app.FragmentManager of this activity, not an AndroidX one.
     */
    val supportFragmentManager: FragmentManager get() = fragmentManager

    /**
     * Read by onCreateOptionsMenu; within this class only setDrawerVisible changes it.
     */
    var isDrawerVisible = true
        private set

    fun getScreenNavigator(): NavControllerNavigator = screenNavigator

    fun openSearch() {
        val searchIntent = Intent(this, DiscoverySearchActivity::class.java)
        searchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        overridePendingTransition(0, 0)
        startActivity(searchIntent)
    }

    fun openGifts() {
    }

    fun setDrawerVisible(visible: Boolean) {
        // The menu is rebuilt so that the drawer items appear or vanish with the new value.
        isDrawerVisible = visible
        invalidateOptionsMenu()
    }

    // Menu targets, dialogs, backup and picker
    /** Asks where to write the backup of notes and birthdays; the answer comes to onActivityResult. */
    fun chooseBackupFile() {
        // Lets the user pick a JSON document to create, suggesting notes-and-birthdays.json as its
        // name.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/json")
        startActivityForResult(intent.putExtra(Intent.EXTRA_TITLE, "notes-and-birthdays.json"), REQUEST_BACKUP_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri: Uri? = data?.data
        // Acts only on the backup request when a URI came back with RESULT_OK; a cancelled picker
        // or the settings request does nothing here.
        if (requestCode == REQUEST_BACKUP_FILE && resultCode == RESULT_OK && uri != null) {
            showLoading()
            viewModel.backUpNotesAndBirthdays(uri)
        }
    }

    /**
     * Not kept in currentDialog, so dismissDialog does not close this dialog.
     */
    fun showMessageDialog(title: String, message: String): AlertDialog =
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()

    /** Opens the year/month picker on the year page's year and this month. */
    fun openYearMonthPicker() {
        val today = Calendar.getInstance()
        // A selectedYear of 0 counts as none and falls back to this year; Calendar.MONTH is
        // zero-based, so March gives 2 + 1 = 3.
        val year = viewModel.selectedYear.value.takeIf { it != 0 } ?: today.get(Calendar.YEAR)
        viewModel.openYearMonthPicker(year, today.get(Calendar.MONTH) + 1)
    }

    /** A year (from [years]) and month (1 to 12) picker; OK hands both to [onPicked]. */
    fun showYearMonthPicker(years: IntArray, regionCode: String, year: Int, month: Int, onPicked: CalendarCellCallback) {
        val yearPicker = NumberPicker(this).apply {
            minValue = 0
            maxValue = years.size - 1
            displayedValues = years.map { it.toString() }.toTypedArray()
            // The picker shows indices with the years as labels; a year not in the list gives
            // indexOf -1, which is coerced to 0, so the first year is preselected.
            value = years.indexOf(year).coerceAtLeast(0)
        }
        val monthPicker = NumberPicker(this).apply {
            minValue = 1
            maxValue = 12
            value = month
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.choose_year_month)
            .setView(LinearLayout(this).apply { addView(yearPicker); addView(monthPicker) })
            .setPositiveButton(android.R.string.ok) { _, _ -> onPicked.invoke(years[yearPicker.value], monthPicker.value) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The month is ignored here; only the year reaches the view model.
     */
    fun onYearMonthSelected(year: Int, month: Int) = viewModel.onYearSelected(year)

    /**
     * The month and day are ignored; only the year reaches the view model.
     */
    fun onDateSelected(year: Int, month: Int, day: Int) = viewModel.onYearSelected(year)

    /** The year page's year's tab: its label, year and holidays. */
    private fun shownYearHolidays(): Triple<String, Int, List<*>>? {
        // Null while the year page is not ready.
        val page = viewModel.yearPageState.value as? YearPageReady ?: return null
        // The first tab whose year equals the page's year, or null when none matches.
        return viewModel.yearEntries.value.firstOrNull { it.second == page.year }
    }

    /** How many holidays the year page's year has. */
    fun describeYearTabs(): String {
        val entry = shownYearHolidays() ?: return ""
        // Begins with a newline because it is appended straight after describeScreen's text.
        return "\n" + getString(R.string.year_holidays, entry.third.size, entry.first)
    }

    // Handlers
    fun getMainViewModel(): MainViewModel = viewModel

    fun getActivityContext(): Context = this

    @JvmField var azanDialog: AzanDialogFragment? = null
    @JvmField var calendarPermissionHandled = false
    /**
     * Starts the intent with REQUEST_SETTINGS; onActivityResult acts only on the backup request,
     * so nothing here reads that result.
     */
    @JvmField val restrictionSettingsLauncher = SettingsLauncher()
    /**
     * Subject "Bug" and sender "user" give the subject "Bug (user)"; the text goes in as the
     * message body.
     */
    @JvmField val feedbackListener = FeedbackListener { subject, sender, text ->
        startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "$subject ($sender)").putExtra(Intent.EXTRA_TEXT, text))
    }
    /**
     * restorePurchase stops early when this is null.
     */
    @JvmField var removeAdsProductId: String? = "remove_ads"
    /**
     * Lazy, so it is built on first use, and it must not be touched before onCreate sets
     * viewModel.
     */
    val adHolder by lazy { AdHolder((viewModel.dataManager as CalendarRepository).adsRepository) }
    /**
     * dayKey treats a year of 0 here as no picked day and falls back to today.
     */
    val datePicker = DatePickerState()
    /**
     * Forwards each navigation request to screenNavigator.
     */
    val navHolder = NavHolder(NavigationController { screenNavigator.navigate(it) })
    /**
     * Set only through show and cleared by dismissDialog; showing another dialog replaces the
     * reference without dismissing the earlier one.
     */
    var currentDialog: AlertDialog? = null
        private set
    /**
     * Only a flag: setProgressVisible changes no view in this class.
     */
    var isProgressVisible = false
        private set
    /**
     * Set together when a permission must be requested, and cleared together once it is answered
     * or cancelled.
     */
    private var pendingPermission: String? = null
    private var pendingCallbacks: ActivityCallbacks? = null

    inner class SettingsLauncher {
        fun launch(intent: Intent) = startActivityForResult(intent, REQUEST_SETTINGS)
    }

    private fun onCreateHandlers() {
        // Starts loading the ad flags once, from onCreate.
        viewModel.loadAdsFlags()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen or app checks sign-in again.
        viewModel.checkSignIn()
        // When calendar access is already granted, MainActivityActions with kind 2 runs on every
        // resume without asking.
        if (checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            MainActivityActions(this, 2).onAction()
        }
    }

    /** A date-keyed action (yyyyMMdd): 0 almanac, 1 flight search, 2 the date's cell details. */
    fun onDateKeyAction(kind: Int, dateKey: String) {
        MainActivityAction(this, kind).invoke(dateKey)
    }

    fun onMoreInfoClicked(moreInfo: MoreInfo) {
        // The code of the current app language goes along with the entry.
        MoreInfoClickHandler(this, 0).invoke(moreInfo, AppLanguages.current().language)
    }

    /**
     * Asks for coarse location first; MainActivityActions(this, 1) runs once it is granted.
     */
    fun openAzan() = requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, MainActivityActions(this, 1))

    /**
     * Asks for calendar read access first; RatingDialogListener(this, 1) runs once it is granted.
     */
    fun openCalendarEvents() = requestPermission(Manifest.permission.READ_CALENDAR, RatingDialogListener(this, 1))

    /** Compares the installed version with the latest release and shows the answer. */
    fun checkAppVersion() {
        // The progress flag is raised before the fetch starts; the callbacks below decide what
        // follows.
        setProgressVisible(true)
        val actions = MainActivityActions(this, 0)
        scope.launch {
            // Fetched on the IO dispatcher; the answer is handled back on the main thread.
            val latest = withContext(Dispatchers.IO) { (viewModel.dataManager as CalendarRepository).getMinimumVersionInfo() }
            if (latest == null) {
                actions.onVersionFetchError()
            } else {
                // The installed versionCode must be at least the first value of the answer:
                // installed 42 against 40 counts as up to date.
                actions.onVersionCheckResult(packageManager.getPackageInfo(packageName, 0).versionCode >= latest.first)
            }
        }
    }

    fun restorePurchase() {
        // Logged before the product check, so the click is tracked even when there is no product
        // id.
        trackEvent("In App Purchase", "Restore Purchase Button Clicked")
        val productId = removeAdsProductId ?: return
        PurchaseFlow.restorePurchase(this, productId, MainScreenCallbacks(viewModel), true)
    }

    /** Runs [callbacks] once [permission] is granted; after a refusal the permission dialog explains first. */
    fun requestPermission(permission: String, callbacks: ActivityCallbacks) {
        // If the permission is already granted, the callback runs at once and nothing is stored.
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callbacks.onAction()
            return
        }
        // Stored before the rationale or the request so that onRequestPermissionsResult and
        // cancelPendingPermission can find them later.
        pendingPermission = permission
        pendingCallbacks = callbacks
        // When the system asks for a rationale, MainActivityActions(this, 0) runs instead of a
        // request; otherwise the request goes out at once.
        if (shouldShowRequestPermissionRationale(permission)) MainActivityActions(this, 0).onAction() else requestPendingPermission()
    }

    fun requestPendingPermission() {
        // Does nothing when no permission is pending.
        pendingPermission?.let { requestPermissions(arrayOf(it), REQUEST_PERMISSION) }
    }

    fun cancelPendingPermission() {
        val callbacks = pendingCallbacks
        // Cleared before the callback runs, so a callback that starts a new request keeps its own
        // pending pair.
        pendingPermission = null
        pendingCallbacks = null
        callbacks?.onPermissionDenied()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A result with nothing pending is ignored; requestCode is not compared.
        val callbacks = pendingCallbacks ?: return
        pendingPermission = null
        pendingCallbacks = null
        // An empty grantResults, as when the request is interrupted, counts as a refusal.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) callbacks.onAction() else callbacks.onPermissionDenied()
    }

    private fun show(builder: AlertDialog.Builder) {
        currentDialog = builder.show()
    }

    /**
     * Goes through show so that dismissDialog can close it; a null message shows just the title.
     */
    fun showInfoDialog(title: String, message: String?) =
        show(AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null))

    fun showTextDialog(title: UiText, message: UiText) = showInfoDialog(title.asString(this), message.asString(this))

    /**
     * The subtitle, when present, sits on its own line above the message.
     */
    fun showDialog(
        title: UiText, subtitle: UiText?, message: UiText, positive: UiText, negative: UiText,
        onPositive: () -> Any?, onNegative: () -> Any?, cancelable: Boolean,
    ) = show(
        AlertDialog.Builder(this).setTitle(title.asString(this))
            .setMessage(listOfNotNull(subtitle?.asString(this), message.asString(this)).joinToString("\n"))
            .setPositiveButton(positive.asString(this)) { _, _ -> onPositive() }
            .setNegativeButton(negative.asString(this)) { _, _ -> onNegative() }
            .setCancelable(cancelable)
    )

    fun dismissDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    fun setProgressVisible(visible: Boolean) {
        isProgressVisible = visible
    }

    fun dismissProgress() = setProgressVisible(false)

    /**
     * onLoadingFinished(true) lowers the progress flag, and false raises it.
     */
    fun onLoadingFinished(finished: Boolean) = setProgressVisible(!finished)

    /**
     * Success and failure of the restore each show a dialog titled with the restore-purchase
     * string.
     */
    fun onActionSucceeded() = showInfoDialog(getString(R.string.restore_purchase), getString(R.string.purchase_restored))

    fun onActionFailed() = showInfoDialog(getString(R.string.restore_purchase), getString(R.string.nothing_to_restore))

    fun trackEvent(category: String, action: String) = Analytics.logEvent(this, category, action)

    fun onBackAction() = onBackPressed()

    private companion object {
        // Three distinct request codes: one for permissions, one for the settings launcher and one
        // for the backup file picker.
        const val REQUEST_PERMISSION = 1
        const val REQUEST_SETTINGS = 2
        const val REQUEST_BACKUP_FILE = 3
        const val ACTION_CHECK_VERSION = 100
        const val ACTION_RESTORE_PURCHASE = 101
        const val ACTION_AZAN = 102
        const val ACTION_CALENDAR_EVENTS = 103

        // Each pair is a menu id and its label, added in this order after any drawer items.
        val SCREEN_ACTIONS = listOf(
            ACTION_CHECK_VERSION to R.string.menu_check_version, ACTION_RESTORE_PURCHASE to R.string.restore_purchase,
            ACTION_AZAN to R.string.menu_azan, ACTION_CALENDAR_EVENTS to R.string.menu_calendar_events,
        )

        /** Items 11 and 12 are left out: the drawer's dispatcher does nothing for them; gifts has no screen. */
        val DRAWER_ITEMS = listOf(
            MenuItemKind.DIALOG to R.string.menu_dialog, MenuItemKind.SEARCH to R.string.menu_search,
            MenuItemKind.ALMANAC to R.string.menu_almanac, MenuItemKind.SOLAR_TERMS to R.string.menu_solar_terms,
            MenuItemKind.NOTES to R.string.menu_notes,
            MenuItemKind.FLIGHT_SEARCH to R.string.menu_flight_search,
            MenuItemKind.DURATION_CALCULATOR to R.string.menu_duration_calculator,
            MenuItemKind.DATE_CONVERSION to R.string.menu_date_conversion, MenuItemKind.OPTIONS to R.string.menu_backup,
            MenuItemKind.GAME_2048 to R.string.menu_game_2048, MenuItemKind.SETTINGS to R.string.menu_settings,
        )
    }
}
