/*
 * Drives the main screen by building state flows from the data manager and exposing a read-only
 * view of each mutable flow. These cover account settings, four content sections, year pages,
 * content, featured items, toolbar title and drawer header. Most flows are pipelines keyed on a
 * request flag or input: flatMapLatest swaps to a fresh data stream when the input changes, and
 * stateIn keeps the latest value in viewModelScope under SharingPolicy.DEFAULT. onRefreshRequested
 * runs the startup checks in coroutines and writes their results into the single Main2UiState.
 * These checks cover the region info window, the welcome message, the calendar data version, the
 * reminder prompts and the app update. Navigation and dialogs go through the navigator cast to a
 * concrete activity, and each such action is skipped when no navigator is attached.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import analytics.AnalyticsHelper
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import auth.SignInResult
import base.BaseViewModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.velrobex.a2048.activity.Play2048Activity
import com.velrobex.auth.YunoUser
import com.velrobex.indonesiacalendar.R
import com.velrobex.yunocalendar.data.localdata.RegionAdditionalInfoLoader
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import common.SharingPolicy
import datamanager.AppDataManager
import datamanager.DataManager
import datamanager.Resource
import drawer.DrawerMenuItem
import helpers.DateUtils
import helpers.VersionUtils
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import localsource.LocalDataSource
import logging.Logger
import mainscreen.ContentIdle
import mainscreen.ContentLoading
import mainscreen.ContentState
import mainscreen.DrawerHeaderState
import mainscreen.FeaturedIdle
import mainscreen.FeaturedState
import mainscreen.Main2Navigator
import mainscreen.Main2UiState
import mainscreen.YearActionPageLoading
import mainscreen.YearActionPageReady
import mainscreen.YearActionPageState
import mainscreen.YearPageLoaded
import mainscreen.YearPageLoading
import mainscreen.YearPageState
import navigation.NavControllerNavigator
import org.greenrobot.eventbus.EventBus
import prefs.PreferenceUtils
import repository.CalendarDataVersionRepository
import repository.PreferencesHelper
import repository.SessionRepository
import tabs.CalendarsTab
import tabs.DiscoverTab
import tabs.HomeTab
import tabs.MainTab
import tabs.MoreInfoTab
import uitext.DynamicText
import uitext.StringResourceText
import uitext.UiText
import update.AppUpdateCheck
import utils.CalendarUtils

/**
 * Requires dataManager to be an AppDataManager: init and almost every method cast it unchecked, so
 * any other DataManager makes construction throw ClassCastException before any flow exists.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class Main2ViewModel(
    val navControllerNavigator: NavControllerNavigator,
    dataManager: DataManager
) : BaseViewModel<Main2Navigator>(dataManager) {

    var yearActionJob: Job? = null
    /**
     * Cached copy of the settings from the latest accountSettingsState emission, written in onEach
     * as a side effect. It stays null until that flow is collected and emits, and drawer items 7
     * and 8 do nothing while it is null.
     */
    var accountSettings: AccountSettings? = null
    var isInitialised: Boolean = false
    /**
     * Filled only by loadRegionAdditionalInfo when the current time is inside its window and
     * loading succeeds; otherwise it keeps its previous value, null at first.
     */
    var regionAdditionalInfo: RegionAdditionalInfo? = null
    var isDataLoaded: Boolean = false
    /**
     * When true, isCalendarDataUpdateNeeded returns false at once, with no preference read or
     * remote lookup.
     */
    var calendarDataChecked: Boolean = false

    /**
     * Single aggregate screen state. Every write goes through update with copy, so coroutines from
     * refreshStartupState, onRefreshRequested and refreshTodayDate each apply atomically to the
     * latest value and only replace the fields they name.
     */
    val _uiState: MutableStateFlow<Main2UiState>
    val uiState: StateFlow<Main2UiState>
    /**
     * Its value is passed to getAccountSettingsFlow as the refresh argument. Because a
     * MutableStateFlow ignores equal values, only a real change of the flag restarts that flow.
     */
    val _accountSettingsRequested: MutableStateFlow<Boolean>
    /**
     * True once the calendars flow emits a non-empty list; an empty list gives false.
     */
    val hasCalendars: Flow<Boolean>
    /**
     * Until the first emission this holds a null settings value paired with a Resource built with
     * code 3 and two nulls.
     */
    val accountSettingsState: StateFlow<Pair<AccountSettings?, Resource>>
    /**
     * This flag and the three below feed four identical two-stage pipelines built in init; setting
     * one to true is the only way its section reloads.
     */
    val _firstSectionRequested: MutableStateFlow<Boolean>
    val firstSectionState: StateFlow<Pair<Any?, List<Any>>>
    val _secondSectionRequested: MutableStateFlow<Boolean>
    val secondSectionState: StateFlow<Pair<Any?, List<Any>>>
    val _thirdSectionRequested: MutableStateFlow<Boolean>
    val thirdSectionState: StateFlow<Pair<Any?, List<Any>>>
    val _fourthSectionRequested: MutableStateFlow<Boolean>
    val fourthSectionState: StateFlow<Pair<Any?, List<Any>>>
    /**
     * Starts at 0 until displayYearActionPage or selectYear stores a real year, so year states
     * built before then carry year 0.
     */
    val _selectedYear: MutableStateFlow<Int>
    val selectedYear: StateFlow<Int>
    /**
     * Each increment makes yearItems re-query even when the calendars list is unchanged, because
     * combine emits a new pair whenever the count changes.
     */
    val _yearReloadCount: MutableStateFlow<Int>
    val yearReloadCount: StateFlow<Int>
    val yearItems: StateFlow<List<Any>>
    val yearPageState: StateFlow<YearPageState>
    val yearActionPageState: StateFlow<YearActionPageState>
    /**
     * Moves from ContentIdle to ContentLoading and then to whatever loadContent returns;
     * loadContent reads this to decide whether to start.
     */
    val _contentState: MutableStateFlow<ContentState>
    val contentState: StateFlow<ContentState>
    /**
     * Stays FeaturedIdle until the first loadFeatured result is stored.
     */
    val _featuredState: MutableStateFlow<FeaturedState>
    val featuredState: StateFlow<FeaturedState>
    val _isSearchVisible: MutableStateFlow<Boolean>
    val isSearchVisible: StateFlow<Boolean>
    val _isMenuExpanded: MutableStateFlow<Boolean>
    val isMenuExpanded: StateFlow<Boolean>
    val _isDialogVisible: MutableStateFlow<Boolean>
    val isDialogVisible: StateFlow<Boolean>
    /**
     * Starts with the app name, the same title updateToolbarTitle picks for HomeTab.
     */
    val _toolbarTitle: MutableStateFlow<UiText>
    val toolbarTitle: StateFlow<UiText>
    /**
     * Exposes the session repository's stateFlow directly, reached by casting the repository to
     * SessionRepository.
     */
    val sessionState: Flow<Any?>
    /**
     * The initial value matches the header updateDrawerHeader builds for a null user, so the
     * signed-out look holds before the first update.
     */
    val _drawerHeader: MutableStateFlow<DrawerHeaderState>
    val drawerHeader: StateFlow<DrawerHeaderState>
    /**
     * Mirrors showReminderSettingsPrompt inside _uiState; refreshStartupState writes both with the
     * same value.
     */
    val _showReminderSettingsPrompt: MutableStateFlow<Boolean>
    val showReminderSettingsPrompt: StateFlow<Boolean>
    /**
     * Flips to true in onReminderPromptHandled.
     */
    val _reminderPromptHandled: MutableStateFlow<Boolean>
    val reminderPromptHandled: StateFlow<Boolean>

    init {
        // Unchecked cast; the flows below all read from this concrete manager.
        val appDataManager = dataManager as AppDataManager
        // Region code and locale are read once here and baked into the initial state; later
        // changes don't reach _uiState through this path.
        val regionCode = appDataManager.getRegionCode()
        val locale = appDataManager.getLocale()
        // The initial state has every flag false, an empty text and an empty pair. Only the region
        // code and locale come from the data manager.
        _uiState = MutableStateFlow(
            Main2UiState(
                false, false, false, null, false, false, false, false, false, false, false, "",
                Pair(null, null), false, regionCode, locale, false
            )
        )
        uiState = _uiState.asStateFlow()

        _accountSettingsRequested = MutableStateFlow(false)
        val accountSettingsRequested = _accountSettingsRequested.asStateFlow()
        hasCalendars = appDataManager.getCalendarsFlow().mapLatest { calendars -> calendars.isNotEmpty() }
        // Each distinct request-flag value cancels the previous account settings stream and starts
        // a new one. onEach caches every result in accountSettings before stateIn stores it.
        accountSettingsState = accountSettingsRequested
            .flatMapLatest { refresh ->
                appDataManager.getAccountSettingsFlow(refresh).onEach { result -> accountSettings = result.first }
            }
            .stateIn(viewModelScope, SharingPolicy.DEFAULT, Pair(null, Resource(3, null, null)))

        _firstSectionRequested = MutableStateFlow(false)
        // Stage one turns the request flag into a source. distinctUntilChanged drops a repeated
        // source, so the data stream for that source keeps running instead of restarting. Stage
        // two streams the section data for the current source. Example: the flag goes false to
        // true and the source flow yields S, then S again. The second S is dropped, and
        // getFirstSectionFlow(S) is called only once.
        firstSectionState = _firstSectionRequested.asStateFlow()
            .flatMapLatest { refresh -> appDataManager.getFirstSectionSourceFlow(refresh) }
            .distinctUntilChanged()
            .flatMapLatest { source -> appDataManager.getFirstSectionFlow(source) }
            .stateIn(viewModelScope, SharingPolicy.DEFAULT, Pair(null, emptyList()))

        _secondSectionRequested = MutableStateFlow(false)
        // Same pipeline as the first section, using the second section's source and data flows.
        secondSectionState = _secondSectionRequested.asStateFlow()
            .flatMapLatest { refresh -> appDataManager.getSecondSectionSourceFlow(refresh) }
            .distinctUntilChanged()
            .flatMapLatest { source -> appDataManager.getSecondSectionFlow(source) }
            .stateIn(viewModelScope, SharingPolicy.DEFAULT, Pair(null, emptyList()))

        _thirdSectionRequested = MutableStateFlow(false)
        // Same pipeline again; refreshThirdSection is the method in this class that sets this
        // flag.
        thirdSectionState = _thirdSectionRequested.asStateFlow()
            .flatMapLatest { refresh -> appDataManager.getThirdSectionSourceFlow(refresh) }
            .distinctUntilChanged()
            .flatMapLatest { source -> appDataManager.getThirdSectionFlow(source) }
            .stateIn(viewModelScope, SharingPolicy.DEFAULT, Pair(null, emptyList()))

        _fourthSectionRequested = MutableStateFlow(false)
        // Same pipeline for the fourth section, with the same distinct-source rule.
        fourthSectionState = _fourthSectionRequested.asStateFlow()
            .flatMapLatest { refresh -> appDataManager.getFourthSectionSourceFlow(refresh) }
            .distinctUntilChanged()
            .flatMapLatest { source -> appDataManager.getFourthSectionFlow(source) }
            .stateIn(viewModelScope, SharingPolicy.DEFAULT, Pair(null, emptyList()))

        _selectedYear = MutableStateFlow(0)
        selectedYear = _selectedYear.asStateFlow()
        _yearReloadCount = MutableStateFlow(0)
        yearReloadCount = _yearReloadCount.asStateFlow()
        // A constant true flow; it only feeds combine, so every YearActionPageReady carries
        // visible as true.
        val yearActionPageVisible = MutableStateFlow(true).asStateFlow()
        // combine emits when either the reload count or the calendars change. The count is then
        // discarded, and only the calendars reach getYearItemsFlow, so a count bump just restarts
        // the query with the same calendars. flatMapLatest cancels the earlier query.
        yearItems = combine(yearReloadCount, appDataManager.getCalendarsFlow()) { reloadCount, calendars ->
            Pair(reloadCount, calendars)
        }
            .flatMapLatest { (_, calendars) -> appDataManager.getYearItemsFlow(calendars) }
            .stateIn(viewModelScope, SharingPolicy.DEFAULT, emptyList())
        // Both inputs are StateFlows that always hold a value, so combine emits as soon as this is
        // collected. YearPageLoading therefore shows only before the first collection, and the
        // first loaded page can carry year 0 and an empty list.
        yearPageState = combine(selectedYear, yearItems) { year, items -> Pair(year, items) }
            .mapLatest { (year, items) -> YearPageLoaded(year, items) }
            .stateIn(viewModelScope, SharingPolicy.DEFAULT, YearPageLoading)
        // Built the same way as yearPageState; displayYearActionPage checks this flow for
        // YearActionPageLoading to decide whether to act unforced.
        yearActionPageState = combine(yearActionPageVisible, selectedYear, yearItems) { visible, year, items ->
            Triple(visible, year, items)
        }
            .mapLatest { (visible, year, items) -> YearActionPageReady(visible, year, items) }
            .stateIn(viewModelScope, SharingPolicy.DEFAULT, YearActionPageLoading)

        _contentState = MutableStateFlow(ContentIdle)
        contentState = _contentState.asStateFlow()
        _featuredState = MutableStateFlow(FeaturedIdle)
        featuredState = _featuredState.asStateFlow()
        _isSearchVisible = MutableStateFlow(false)
        isSearchVisible = _isSearchVisible.asStateFlow()
        _isMenuExpanded = MutableStateFlow(false)
        isMenuExpanded = _isMenuExpanded.asStateFlow()
        _isDialogVisible = MutableStateFlow(false)
        isDialogVisible = _isDialogVisible.asStateFlow()
        _toolbarTitle = MutableStateFlow(StringResourceText(R.string.toolbar_app_name))
        toolbarTitle = _toolbarTitle.asStateFlow()
        // The cast fixes the repository type at construction; a different implementation throws
        // here.
        sessionState = (appDataManager.sessionRepository as SessionRepository).stateFlow
        _drawerHeader = MutableStateFlow(
            DrawerHeaderState(
                null,
                StringResourceText(R.string.drawer_birthday, "\ud83c\udf82?"),
                StringResourceText(R.string.drawer_setup_now)
            )
        )
        drawerHeader = _drawerHeader.asStateFlow()
        _showReminderSettingsPrompt = MutableStateFlow(false)
        showReminderSettingsPrompt = _showReminderSettingsPrompt.asStateFlow()
        _reminderPromptHandled = MutableStateFlow(false)
        reminderPromptHandled = _reminderPromptHandled.asStateFlow()
    }

    /**
     * Routes an API failure to a reaction. An authentication failure logs out and shows the error.
     * A YunoCalendarThrowable or MyClientRequestException with error code 7 or 12 also posts
     * drawer-refresh and logged-out events, and any other code only shows the error. An
     * AuthorisationException whose message names an unresolved host becomes a network error. When
     * the navigator is null, the UI steps are skipped, but any launched logout still runs.
     */
    private fun handleApiError(e: Throwable) {
        if (e is AuthenticationThrowable) {
            // Logout is launched, not awaited, so showError below runs before the logout has
            // finished.
            viewModelScope.launch { (dataManager as AppDataManager).logout() }
            (navigator as YunoCalendarIapBaseComposeActivity?)?.showError(e, null)
        } else if (e is YunoCalendarThrowable) {
            // Codes other than 7 and 12 only show the error; those two codes take the logout path.
            if (e.errorCode != 7 && e.errorCode != 12) {
                (navigator as YunoCalendarIapBaseComposeActivity?)?.showError(e, null)
            } else {
                viewModelScope.launch { (dataManager as AppDataManager).logout() }
                // Posted on the default EventBus so subscribers can rebuild the drawer header and
                // show the logged-out message.
                EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                EventBus.getDefault()
                    .post(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                (navigator as YunoCalendarIapBaseComposeActivity?)?.showError(e, null)
            }
        } else if (e is MyClientRequestException) {
            // Same code split as the YunoCalendarThrowable branch above.
            val errorCode = e.errorCode
            if (errorCode != 7 && errorCode != 12) {
                (navigator as YunoCalendarIapBaseComposeActivity?)?.showError(e, null)
            } else {
                viewModelScope.launch { (dataManager as AppDataManager).logout() }
                EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                EventBus.getDefault()
                    .post(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                (navigator as YunoCalendarIapBaseComposeActivity?)?.showError(e, null)
            }
        } else {
            if (e is AuthorisationException) {
                // The non-null assertion throws NullPointerException if the exception has no
                // message.
                val message = e.message!!
                // An unresolved host is shown as a connectivity problem, and the early return
                // keeps the generic showError below from running as well.
                if (message.contains("Unable to resolve host")) {
                    val activity = navigator
                    if (activity != null) {
                        val exception = NetworkConnectionException((dataManager as AppDataManager).context)
                        (activity as YunoCalendarIapBaseComposeActivity).showNetworkError(exception)
                    }
                    return
                }
            }
            (navigator as YunoCalendarIapBaseComposeActivity?)?.showError(e, null)
        }
    }

    /**
     * Computes each startup flag in turn, switching to the IO dispatcher for the welcome-message
     * check, then writes them all in one update so observers see one consistent change. Banner,
     * rating, share and news prompts are cleared. isSyncing is set from the data manager, which
     * ends the true value onRefreshRequested set unless syncing is still reported.
     */
    private suspend fun refreshStartupState() {
        // Runs first; it is true only inside the region info window and only when loading
        // succeeded.
        val showRegionInfo = loadRegionAdditionalInfo()
        hideLoading()
        hideLoading()
        val showWelcomeMessage = withContext(Dispatchers.IO) {
            (dataManager as AppDataManager).shouldShowWelcomeMessage()
        }
        val showCalendarDataUpdate = isCalendarDataUpdateNeeded()
        val showBanner = false
        val bannerText: UiText? = null
        val showReminderPermissionPrompt = shouldShowReminderPermissionPrompt()
        val showReminderDisabledPrompt = shouldShowReminderDisabledPrompt()
        val showReminderSettings = shouldAskReminderSettings()
        // Comparing with true treats a null sync value as not syncing.
        val isSyncing = (dataManager as AppDataManager).isSyncing.value == true
        _uiState.update {
            it.copy(
                showWelcomeMessage = showWelcomeMessage,
                showCalendarDataUpdate = showCalendarDataUpdate,
                showBanner = showBanner,
                bannerText = bannerText,
                showReminderPermissionPrompt = showReminderPermissionPrompt,
                showReminderDisabledPrompt = showReminderDisabledPrompt,
                showReminderSettingsPrompt = showReminderSettings,
                showRegionInfo = showRegionInfo,
                showRatingPrompt = false,
                showSharePrompt = false,
                showNewsPrompt = false,
                isSyncing = isSyncing
            )
        }
        // Kept in step with the field of the same name in _uiState.
        _showReminderSettingsPrompt.update { showReminderSettings }
    }

    /**
     * Compares the installed version code with the latest one from the data manager. When an
     * update is available, it shows an alert with the returned message, and the alert's action
     * opens the returned url through navControllerNavigator. Example: installed 41 and latest 42
     * show the dialog; latest 41 shows nothing.
     */
    private suspend fun checkAppUpdate() {
        val latestAppVersion = (dataManager as AppDataManager).getLatestAppVersion()
        val updateCheck = if (latestAppVersion != null) {
            // The result is destructured in order: version code, message, url.
            val (latestVersionCode, message, url) = latestAppVersion
            val context = (dataManager as AppDataManager).context
            // The int versionCode from PackageInfo for this app's own package.
            val currentVersionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            // Only a newer version code counts as an available update. When no latest version is
            // returned, the check is false and no dialog appears.
            AppUpdateCheck(currentVersionCode < latestVersionCode, message, url)
        } else {
            AppUpdateCheck(false, "", "")
        }
        val isUpdateAvailable = updateCheck.isUpdateAvailable
        val message = updateCheck.message
        val url = updateCheck.url
        if (isUpdateAvailable) {
            // Without an attached activity, no dialog appears and the check result is lost.
            val activity = navigator
            if (activity != null) {
                (activity as BaseComposeActivity).showAlertDialog(
                    StringResourceText(com.huawei.hms.ads.fat.R.string.app_name),
                    DynamicText(message)
                ) { navControllerNavigator.openUrl(url) }
            }
        }
    }

    /**
     * Records the prompt as handled and hides it on the activity when a Main2Activity is attached.
     */
    fun onReminderPromptHandled() {
        _reminderPromptHandled.value = true
        (navigator as Main2Activity?)?.setReminderPromptVisible(false)
    }

    /**
     * Returns at once; the sign-in result is handled in a viewModelScope coroutine.
     */
    fun onSignInResult(result: SignInResult) {
        viewModelScope.launch { (dataManager as AppDataManager).handleSignInResult(result) }
    }

    /**
     * Every call launches the data manager refresh, but the request flag only changes once, from
     * false to true. Later calls don't restart the section pipeline, because a MutableStateFlow
     * skips equal values.
     */
    fun refreshThirdSection(force: Boolean) {
        viewModelScope.launch { (dataManager as AppDataManager).refreshThirdSection(force) }
        _thirdSectionRequested.update { true }
    }

    /**
     * Builds the drawer header. For a signed-in user, it shows the birthday text and an age from
     * the stored birthday to today. The age lists only the non-zero year, month and day parts,
     * each with a singular or plural unit. Example: 2 years, 1 month and 0 days gives "2 <years> 1
     * <month>". A null user restores the placeholder header.
     */
    fun updateDrawerHeader(user: YunoUser?) {
        val header: DrawerHeaderState
        if (user != null) {
            val appDataManager = dataManager as AppDataManager
            val birthdayText = StringResourceText(
                R.string.drawer_birthday,
                CalendarUtils.getBirthdayString(appDataManager.context, appDataManager.getLocale())
            )
            val context = appDataManager.context
            val birthday = CalendarUtils.getBirthday(context)
            // The birthday is turned into a date at the UTC offset; with no stored birthday, a
            // fixed early fallback date is the start.
            val period = Period.between(
                if (birthday == null) LocalDate.of(1900, 1, 1)
                else Instant.ofEpochMilli(birthday.time).atOffset(ZoneOffset.UTC).toLocalDate(),
                LocalDate.now()
            )
            // The singular unit is used only for exactly 1; every other count, 0 included, takes
            // the plural string.
            val years = period.years.toString() +
                (if (period.years == 1) " " + context.getString(R.string.date_calculator_year)
                else " " + context.getString(R.string.years))
            val months = period.months.toString() +
                (if (period.months == 1) " " + context.getString(R.string.month)
                else " " + context.getString(R.string.months))
            val days = period.days.toString() +
                (if (period.days == 1) " " + context.getString(R.string.day)
                else " " + context.getString(R.string.days))
            val parts = ArrayList<String>()
            // Zero and negative parts are skipped. If all three are, parts stays empty and the age
            // argument is an empty string.
            if (period.years > 0) {
                parts.add(years)
            }
            if (period.months > 0) {
                parts.add(months)
            }
            if (period.days > 0) {
                parts.add(days)
            }
            // Joins the parts with a trailing space, which the trim below removes.
            var age = ""
            for (part in parts) {
                age = age + part + " "
            }
            // The trim predicate strips spaces and control characters from both ends.
            val ageText = StringResourceText(R.string.drawer_age, age.trim { it <= ' ' })
            header = DrawerHeaderState(user, birthdayText, ageText)
        } else {
            val birthdayText = StringResourceText(R.string.drawer_birthday, "\ud83c\udf82?")
            val setupText = StringResourceText(R.string.drawer_setup_now)
            header = DrawerHeaderState(null, birthdayText, setupText)
        }
        _drawerHeader.value = header
    }

    fun updateToolbarTitle(tab: MainTab) {
        // Written as a when expression with no else, so it compiles only while these four types
        // cover every MainTab subtype; a new tab must be added here.
        val title = when (tab) {
            is HomeTab -> StringResourceText(R.string.toolbar_app_name)
            is CalendarsTab -> StringResourceText(R.string.tab_calendars)
            is MoreInfoTab -> StringResourceText(R.string.tab_more_info)
            is DiscoverTab -> StringResourceText(R.string.discover_screen_title)
        }
        _toolbarTitle.value = title
    }

    /**
     * Loads only when forced or still idle, so a non-forced call after a result doesn't refetch.
     * The state stays FeaturedIdle until the result arrives, so another non-forced call made
     * meanwhile also launches a load.
     */
    fun loadFeatured(force: Boolean) {
        if (force || _featuredState.value is FeaturedIdle) {
            viewModelScope.launch {
                _featuredState.value = (dataManager as AppDataManager).loadFeatured(force)
            }
        }
    }

    /**
     * ContentLoading is set synchronously before the launch, so a non-forced call while loading is
     * ignored. A forced call starts another load, and whichever finishes last wins.
     */
    fun loadContent(force: Boolean) {
        val state = _contentState
        if (force || state.value is ContentIdle) {
            state.value = ContentLoading
            viewModelScope.launch {
                _contentState.value = (dataManager as AppDataManager).loadContent()
            }
        }
    }

    /**
     * Acts only when forced or while the action page is still loading. It bumps the reload count,
     * which restarts the year items query, and resets the selected year to the current calendar
     * year. Example: count 2 becomes 3 and the year becomes the current one, which yearPageState
     * and yearActionPageState then combine with the new items.
     */
    fun displayYearActionPage(force: Boolean) {
        Logger.log("displayYearActionPage")
        if (force || yearActionPageState.value is YearActionPageLoading) {
            Logger.log("displayYearActionPage loading")
            // Reads the public view, which holds the same value as _yearReloadCount, so the result
            // is the current count plus one.
            _yearReloadCount.update { yearReloadCount.value + 1 }
            _selectedYear.update { Calendar.getInstance().get(Calendar.YEAR) }
        }
    }

    /**
     * On the first run, it clears the first-run flag and reports an update when
     * getCalendarDataVersion(true) returns a non-blank version. After that, it compares the stored
     * version against the remote latest and the bundled default. An empty remote version means
     * only the default is used. Returns false at once if calendarDataChecked is set.
     */
    suspend fun isCalendarDataUpdateNeeded(): Boolean {
        if (calendarDataChecked) {
            return false
        }
        val appDataManager = dataManager as AppDataManager
        val preferencesContext = (appDataManager.preferencesHelper as PreferencesHelper).context
        // The default of true means a missing key counts as a first run.
        if (!PreferenceUtils.getBoolean(preferencesContext, "IS_FIRST_TIME_RUNNING_KEY", true)) {
            val latestVersion =
                (appDataManager.calendarDataVersionRepository as CalendarDataVersionRepository).fetchLatestVersion()
            // Passing false here, unlike the first-run branch that passes true.
            val currentVersion = (dataManager as AppDataManager).getCalendarDataVersion(false)
            return if (TextUtils.isEmpty(latestVersion)) {
                VersionUtils.isLowerVersion(currentVersion, getString(R.string.calendar_data_version_default))
            } else {
                val defaultVersion = getString(R.string.calendar_data_version_default)
                // Compare against the newer of the remote and the bundled default version
                if (VersionUtils.isLowerVersion(latestVersion, defaultVersion)) {
                    VersionUtils.isLowerVersion(currentVersion, defaultVersion)
                } else {
                    VersionUtils.isLowerVersion(currentVersion, latestVersion)
                }
            }
        }
        // The flag is written before the version lookup, so later calls take the comparison branch
        // even if this lookup throws.
        PreferenceUtils.putBoolean(preferencesContext, "IS_FIRST_TIME_RUNNING_KEY", false)
        val version = appDataManager.getCalendarDataVersion(true)
        // A blank version means no update is reported.
        return !version.isBlank()
    }

    /**
     * True only when reminders are enabled, the notification permission value is exactly true and
     * the notice value is exactly false. A null in either value gives false.
     */
    suspend fun shouldShowReminderPermissionPrompt(): Boolean {
        val preferences: ReminderSettingsPreferences =
            (dataManager as AppDataManager).getReminderSettingsPreferences()
        return if (preferences.reminderEnabled &&
            (dataManager as AppDataManager).isNotificationPermissionGranted.value == true
        ) {
            (dataManager as AppDataManager).isReminderNoticeDismissed.value == false
        } else {
            false
        }
    }

    /**
     * True when reminders are enabled but the permission value is exactly false; a null permission
     * value gives false, so this and the permission prompt can both be false.
     */
    suspend fun shouldShowReminderDisabledPrompt(): Boolean {
        val preferences: ReminderSettingsPreferences =
            (dataManager as AppDataManager).getReminderSettingsPreferences()
        return preferences.reminderEnabled &&
            (dataManager as AppDataManager).isNotificationPermissionGranted.value == false
    }

    /**
     * Returns true and fills regionAdditionalInfo only when the current time lies inside a window
     * built from two hard-coded dates. Outside it, it returns false without touching the field.
     * Loading runs on the IO dispatcher. Any exception goes to the base handleError, not
     * handleApiError, and yields false.
     */
    suspend fun loadRegionAdditionalInfo(): Boolean {
        val now = Calendar.getInstance()
        val startDate = DateUtils.parse("20240303", "yyyyMMdd")
        // GregorianCalendar uses the default time zone, so the window edges follow the device
        // zone.
        val start = GregorianCalendar()
        start.time = startDate
        val endDate = DateUtils.parse("20240413", "yyyyMMdd")
        val end = GregorianCalendar()
        end.time = endDate
        // The additional region info is only loaded within this date range
        if (!(now.after(start) && now.before(end))) {
            return false
        }
        return try {
            val localDataSource = (dataManager as AppDataManager).localDataSource as LocalDataSource
            regionAdditionalInfo = withContext(Dispatchers.IO) {
                RegionAdditionalInfoLoader.load(localDataSource.context, localDataSource.parser)
            }
            true
        } catch (e: Exception) {
            handleError(e)
            false
        }
    }

    /**
     * True when reminders are off and the asked flag is still false; a missing key reads as false,
     * so a fresh install is asked.
     */
    suspend fun shouldAskReminderSettings(): Boolean {
        val preferences: ReminderSettingsPreferences =
            (dataManager as AppDataManager).getReminderSettingsPreferences()
        return !preferences.reminderEnabled &&
            !PreferenceUtils.getBoolean(
                (dataManager as AppDataManager).context,
                "ASKED_ABOUT_REMINDER_SETTINGS_V3",
                false
            )
    }

    /**
     * Rebuilds today's localized date text from the current time and locale inside update. update
     * may re-run its lambda if another write lands first, and each run takes a fresh Date.
     */
    fun refreshTodayDate() {
        _uiState.update { state ->
            val appDataManager = dataManager as AppDataManager
            val context = appDataManager.context
            val date = Date()
            appDataManager.getRegionCode()
            val todayDateText = CalendarUtils.getLocalisedDateString(context, date, appDataManager.getLocale(), true)
            state.copy(todayDateText = todayDateText)
        }
    }

    /**
     * Ignored until year items exist, and ignored when the loaded page already shows this year.
     * Otherwise the save and the state change run in separate coroutines, so neither waits for the
     * other. Example: with year Y loaded, selectYear(Y) does nothing, and selectYear(Y+1) saves
     * Y+1 and updates both year states.
     */
    fun selectYear(year: Int) {
        if (yearItems.value.isNotEmpty() &&
            (yearPageState.value !is YearPageLoaded || selectedYear.value != year)
        ) {
            viewModelScope.launch { (dataManager as AppDataManager).saveLastViewedYear(year) }
            // The handle to this coroutine is kept in yearActionJob.
            yearActionJob = viewModelScope.launch { _selectedYear.value = year }
        }
    }

    /**
     * Sets isSyncing at once so the UI reacts before the async checks finish. It then runs the
     * update check and the startup refresh in parallel; refreshStartupState later overwrites
     * isSyncing with the data manager's flag.
     */
    fun onRefreshRequested() {
        viewModelScope.launch { checkAppUpdate() }
        _uiState.update { it.copy(isSyncing = true) }
        viewModelScope.launch { refreshStartupState() }
    }

    /**
     * Dispatches on the menu item's ordinal, so reordering the DrawerMenuItem constants changes
     * which branch runs. Ordinal 13 opens settings, and 0 through 10 each open a dialog or screen
     * on the attached Main2Activity. Other ordinals do nothing, and every branch is skipped when
     * no Main2Activity is attached.
     */
    fun onDrawerMenuItemSelected(menuItem: DrawerMenuItem) {
        val ordinal = menuItem.ordinal
        if (ordinal != 13) {
            when (ordinal) {
                0 -> {
                    val activity = navigator as Main2Activity?
                    if (activity != null) {
                        // No dialog is shown on an activity that is already finishing.
                        if (!activity.isFinishing) {
                            CalendarUtils.showDrawerDialog(activity, activity.dialogListener)
                        }
                    }
                }
                1 -> {
                    (navigator as Main2Activity?)?.openProfileScreen()
                }
                2 -> {
                    val context = navigator as Main2Activity?
                    if (context != null) {
                        AnalyticsHelper.logScreenView(context, "Almanac Screen", null)
                        val calendar = Calendar.getInstance()
                        // Today is formatted as yyyyMMdd in the default locale and passed as the
                        // date extra.
                        val date = SimpleDateFormat("yyyyMMdd").format(calendar.time)
                        val intent = Intent(context, AlmanacActivity::class.java)
                        intent.putExtra("date", date)
                        context.startActivity(intent)
                    }
                }
                3 -> {
                    val activity = navigator as Main2Activity?
                    if (activity != null) {
                        AnalyticsHelper.logScreenView(activity, "Solar Terms Screen", null)
                        val year = Calendar.getInstance().get(Calendar.YEAR)
                        val intent = Intent(activity, SolarTermsActivity::class.java)
                        // The current year goes in as an Int extra.
                        intent.putExtra("year", year)
                        activity.startActivity(intent)
                    }
                }
                4 -> {
                    val activity = navigator as Main2Activity?
                    if (activity != null) {
                        AnalyticsHelper.logScreenView(activity, "Notes Screen", null)
                        activity.screenNavigator.openNotes(null)
                    }
                }
                5 -> {
                    (navigator as Main2Activity?)?.openShareScreen()
                }
                6 -> {
                    val activity = navigator as Main2Activity?
                    if (activity != null) {
                        AnalyticsHelper.logScreenView(activity, "Flight Search Screen", null)
                        val intent = Intent(activity, FlightSearchActivity::class.java)
                        intent.putExtra("IS_FROM_INTERACTIVE_CALENDAR_SCREEN", false)
                        activity.startActivity(intent)
                    }
                }
                7 -> {
                    // Needs the cached account settings; before the settings flow emits, tapping
                    // this item does nothing.
                    accountSettings?.let {
                        val context = navigator as Main2Activity?
                        if (context != null) {
                            // The first day of the week from the settings is converted to Int and
                            // passed as an extra.
                            val firstDayOfWeek = it.calendarFirstDayOfWeek.toInt()
                            AnalyticsHelper.logScreenView(context, "Calculate Duration Screen", null)
                            val intent = Intent(context, CalculateDurationActivity::class.java)
                            intent.putExtra("firstDayOfWeek", firstDayOfWeek)
                            context.startActivity(intent)
                        }
                    }
                }
                8 -> {
                    accountSettings?.let {
                        val activity = navigator as Main2Activity?
                        if (activity != null) {
                            val locale = (dataManager as AppDataManager).getLocale()
                            val firstDayOfWeek = it.calendarFirstDayOfWeek.toInt()
                            AnalyticsHelper.logEvent(activity, "Drawer", "Date Conversion")
                            // The picker opens on the activity's selected calendar date, read
                            // field by field from that Calendar.
                            val calendar = activity.selectedCalendar
                            val dialog = DatePickerDialog.newInstance(
                                { _, year, monthOfYear, dayOfMonth ->
                                    activity.onDateConversionSelected(locale, year, monthOfYear, dayOfMonth)
                                },
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                            )
                            // Calendar months are zero-based, so 11 is December and 0 is January.
                            // Built from getInstance, both bounds keep the current time of day.
                            val maxDate = Calendar.getInstance()
                            maxDate.set(2037, 11, 31)
                            val minDate = Calendar.getInstance()
                            minDate.set(1938, 0, 1)
                            dialog.x0(maxDate)
                            dialog.y0(minDate)
                            dialog.v1 = DatePickerDialog.Version.VERSION_1
                            dialog.z0(
                                runBlocking(
                                    block = (activity.viewModel.dataManager as AppDataManager).getDatePickerTimeZone()
                                )
                            )
                            dialog.w0(firstDayOfWeek)
                            dialog.show(activity.supportFragmentManager, "datePickerDialog")
                            // Records on the activity that the picker is now showing.
                            activity.isDatePickerShown = true
                        }
                    }
                }
                9 -> {
                    val activity = navigator as Main2Activity?
                    if (activity != null) {
                        // The options dialog's callback recreates the activity so its changes are
                        // applied.
                        CalendarUtils.showOptionsDialog(activity) { activity.recreate() }
                    }
                }
                10 -> {
                    val context = navigator as Main2Activity?
                    if (context != null) {
                        AnalyticsHelper.logScreenView(context, "Game Screen (2048)", null)
                        context.startActivity(Intent(context, Play2048Activity::class.java))
                    }
                }
                else -> {}
            }
        } else {
            // Ordinal 13 lands here and opens the settings screen with a null argument.
            val activity = navigator as Main2Activity?
            if (activity != null) {
                AnalyticsHelper.logScreenView(activity, "Settings Screen", null)
                activity.screenNavigator.openSettings(null)
            }
        }
    }

    /**
     * Clears only this flag; the conditions behind it are checked again on the next
     * refreshStartupState.
     */
    fun dismissReminderDisabledPrompt() {
        _uiState.update { it.copy(showReminderDisabledPrompt = false) }
    }
}
