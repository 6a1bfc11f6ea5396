/*
 * Backs the main calendar screen with StateFlows that the screen collects. Every source is read
 * through dataManager cast to CalendarRepository, and the screen is driven through navigator cast
 * to Main2Activity or one of its base activities. Most data streams hang off a private trigger
 * flow: flatMapLatest re-runs the repository observer whenever the trigger's value changes, and
 * stateIn keeps the latest result. startLoading and updateCalendarData set isRefreshing in uiState
 * and finish with loadNotices, which rebuilds the notice cards and clears the flag. Menu clicks,
 * notice actions and errors become activity calls, and each is skipped while navigator is null.
 */
package app.calendar.core

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.velrobex.a2048.activity.Play2048Activity
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationActivity
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import app.calendar.action.ActionCallback
import app.calendar.adapter.CallbackAdapter
import app.calendar.analytics.Analytics
import app.calendar.base.BaseViewModel
import app.calendar.data.CalendarDataSource
import app.calendar.data.CalendarRepository
import app.calendar.data.ResourceWrapper as Resource
import app.calendar.data.ResourceStatus as Status
import app.calendar.date.CalendarDate
import app.calendar.datetime.DateFormatUtils
import app.calendar.dialog.DialogHelpers
import app.calendar.loading.LoadingStage
import app.calendar.loading.StageDone
import app.calendar.loading.StageDownloading
import app.calendar.loading.StagePreparing
import app.calendar.loading.StageSaving
import app.calendar.logging.DebugLog
import app.calendar.menu.MenuItemKind
import app.calendar.navigation.NavControllerNavigator
import app.calendar.notice.NoticeCard
import app.calendar.notice.NoticeType
import app.calendar.notice.QuickAction
import app.calendar.picker.DatePickerDialogs
import app.calendar.prefs.PrefUtils
import app.calendar.rating.RatingHelper
import app.calendar.text.PlainText
import app.calendar.text.StringResourceText
import app.calendar.text.UiText
import app.calendar.time.DateStrings
import app.calendar.util.DatePickerDialogConfig
import app.calendar.util.StoreUtils
import app.calendar.util.UpdateCheckResult
import app.calendar.version.VersionUtils
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The opt-in is needed because flatMapLatest, used by most flows below, is an experimental
 * coroutines API. The constructor's dataManager must be a CalendarRepository, since nearly every
 * member casts it and would throw ClassCastException otherwise.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MainViewModel(
    val navControllerNavigator: NavControllerNavigator,
    dataManager: CalendarDataSource,
) : BaseViewModel<MainNavigator>(dataManager) {

    /**
     * Set by onYearSelected to the coroutine that applies the chosen year. The next accepted
     * selection cancels it first.
     */
    var yearPageJob: Job? = null

    var isDisable: Boolean = false

    /**
     * Filled by loadRegionInfo only when the window is open and the load succeeds. Otherwise it
     * keeps its earlier value, which is null at first.
     */
    var regionInfo: RegionAdditionalInfo? = null
    /**
     * Kept current by the onEach in accountState, so it stays null until that flow is first
     * collected and the repository has emitted settings. Menu ordinals 7 and 8 do nothing while it
     * is null.
     */
    var account: AccountSettings? = null
    var packDisabled: Boolean = false
    /**
     * When true, isDataUpdateAvailable returns false at once, so no data update card is built and
     * the first-run preference is left untouched.
     */
    var isDataUpdateCheckDisabled: Boolean = false

    /**
     * This flag and _showAppRestrictionWarning get the same value in loadNotices.
     * updateDrawerItems later clears only the warning.
     */
    private val _shouldCheckAppRestriction = MutableStateFlow(false)
    val shouldCheckAppRestriction = _shouldCheckAppRestriction.asStateFlow()

    private val _showAppRestrictionWarning = MutableStateFlow(false)
    val showAppRestrictionWarning = _showAppRestrictionWarning.asStateFlow()

    /**
     * The initial state has empty lists, no today text and isRefreshing false. The country code
     * and locale are read once here, and the copy calls below never refresh them.
     */
    private val _uiState = MutableStateFlow(
        MainUiState(
            emptyList(),
            emptyList(),
            "",
            Pair(null, null),
            false,
            (dataManager as CalendarRepository).getCountryCode(),
            (dataManager as CalendarRepository).getLocale(),
            false,
        )
    )
    val uiState = _uiState.asStateFlow()

    private val _accountTrigger = MutableStateFlow(false)
    /**
     * The trigger never changes in this class, so observeAccountSettings is subscribed once.
     * SharingStarted.Lazily starts it with the first collector and keeps it running for the view
     * model's lifetime, which keeps account up to date. Before the first emission the value is a
     * null key with a LOADING resource.
     */
    val accountState = _accountTrigger.asStateFlow()
        .flatMapLatest {
            (dataManager as CalendarRepository).observeAccountSettings()
                .onEach { result -> account = result.second.data as AccountSettings? }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, Pair(null, Resource(Status.LOADING, null, null)))

    private val _bannerTrigger = MutableStateFlow(false)
    /**
     * WhileSubscribed(5000L) stops the banner upstream five seconds after the last collector
     * leaves and restarts it with the next one. The value is null until the repository emits.
     */
    val banner = _bannerTrigger.asStateFlow()
        .flatMapLatest { (dataManager as CalendarRepository).observeBanner() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private val _holidaysTrigger = MutableStateFlow(false)
    /**
     * Observes the selected region, drops null regions, then observes that region's holidays.
     * Through flatMapLatest, a new region cancels the previous holiday stream. Flipping
     * _holidaysTrigger restarts the whole chain, which is how updateCalendarData reloads it after
     * saving.
     */
    val holidays = _holidaysTrigger.asStateFlow()
        .flatMapLatest { (dataManager as CalendarRepository).observeSelectedRegion() }
        .filterNotNull()
        .flatMapLatest { region -> (dataManager as CalendarRepository).observeHolidays(region) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), Pair(null, emptyList()))

    private val _eventsTrigger = MutableStateFlow(false)
    /**
     * Same chain as holidays, for the region's events. Flipping _eventsTrigger restarts it.
     */
    val events = _eventsTrigger.asStateFlow()
        .flatMapLatest { (dataManager as CalendarRepository).observeSelectedRegion() }
        .filterNotNull()
        .flatMapLatest { region -> (dataManager as CalendarRepository).observeEvents(region) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), Pair(null, emptyList()))

    private val _remindersTrigger = MutableStateFlow(false)
    /**
     * Same chain for reminders, with a Triple as its value. updateCalendarData flips its trigger,
     * and onSignInStateChanged sets it to true.
     */
    val reminders = _remindersTrigger.asStateFlow()
        .flatMapLatest { (dataManager as CalendarRepository).observeSelectedRegion() }
        .filterNotNull()
        .flatMapLatest { region -> (dataManager as CalendarRepository).observeReminders(region) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), Triple(null, false, emptyList()))

    private val _notesTrigger = MutableStateFlow(false)
    /**
     * Same chain for notes. Its trigger is not changed in this class, so the chain restarts only
     * on a region change or a new subscription.
     */
    val notes = _notesTrigger.asStateFlow()
        .flatMapLatest { (dataManager as CalendarRepository).observeSelectedRegion() }
        .filterNotNull()
        .flatMapLatest { region -> (dataManager as CalendarRepository).observeNotes(region) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), Pair(null, emptyList()))

    /**
     * Stays 0 until updateYearPage sets the current year or onYearSelected picks one.
     */
    private val _selectedYear = MutableStateFlow(0)
    val selectedYear = _selectedYear.asStateFlow()

    /**
     * A counter whose only job is to change. Each increment from updateYearPage makes yearItems
     * and yearEntries load again, because a StateFlow emits only on a new value.
     */
    private val _yearPageRequest = MutableStateFlow(0)
    val yearPageRequest = _yearPageRequest.asStateFlow()

    /**
     * Observes the repository's year items once per request number. A newer request cancels the
     * older observation.
     */
    val yearItems = yearPageRequest
        .flatMapLatest { (dataManager as CalendarRepository).observeYearItems() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * Both inputs are StateFlows and always hold a value, so once collected this emits
     * YearPageReady straight away. For example, before any year is set it emits YearPageReady(0,
     * emptyList()). YearPageLoading is seen only before the first collector.
     */
    val yearPageState = combine(selectedYear, yearItems) { year, items -> Pair(year, items) }
        .map { (year, items) -> YearPageReady(year, items) }
        .stateIn(viewModelScope, SharingStarted.Lazily, YearPageLoading)

    /**
     * The first input is a fresh flow fixed at true, so isEnabled in YearActionReady is always
     * true. YearActionLoading lasts only until the first collector, and updateYearPage checks for
     * that state before requesting a load without forceReload.
     */
    val yearActionPageState = combine(
        MutableStateFlow(true).asStateFlow(),
        selectedYear,
        yearItems,
    ) { isEnabled, year, items -> Triple(isEnabled, year, items) }
        .map { (isEnabled, year, items) -> YearActionReady(isEnabled, year, items) }
        .stateIn(viewModelScope, SharingStarted.Lazily, YearActionLoading)

    /**
     * Typed Any. It holds AlmanacIdle at first, AlmanacLoading while refreshAlmanac waits, then
     * whatever loadAlmanac returns.
     */
    private val _almanacState = MutableStateFlow<Any>(AlmanacIdle)
    val almanacState = _almanacState.asStateFlow()

    /**
     * Holds TodayEventsIdle until a refresh completes, then the result of loadTodayEvents. There
     * is no loading state in between.
     */
    private val _todayEventsState = MutableStateFlow<Any>(TodayEventsIdle)
    val todayEventsState = _todayEventsState.asStateFlow()

    private val _isProcessing = MutableStateFlow(false)
    val isProcessing = _isProcessing.asStateFlow()

    private val _showExitConfirm = MutableStateFlow(false)
    val showExitConfirm = _showExitConfirm.asStateFlow()

    private val _showPromoBanner = MutableStateFlow(false)
    val showPromoBanner = _showPromoBanner.asStateFlow()

    /**
     * Changed only by updateLoadingMessage, which updateCalendarData calls at each stage.
     */
    private val _loadingMessage = MutableStateFlow(StringResourceText(R.string.just_a_moment))
    val loadingMessage = _loadingMessage.asStateFlow()

    /**
     * Passed straight through from the repository's session manager. This class never writes it.
     */
    val sessionState = (dataManager as CalendarRepository).sessionManager.state

    /**
     * Starts with the same guest values that updateUserInfo sets when given null.
     */
    private val _userInfo = MutableStateFlow(
        UserInfo(
            yunoUser = null,
            greetingText = StringResourceText(R.string.happy_birthday_to_you, "\uD83C\uDF82?"),
            statusText = StringResourceText(R.string.guest),
        )
    )
    val userInfo = _userInfo.asStateFlow()

    /**
     * Mirrors the result of shouldShowReminderBanner, written at the end of loadNotices.
     */
    private val _showReminderSetup = MutableStateFlow(false)
    val showReminderSetup = _showReminderSetup.asStateFlow()

    /**
     * Set to true by hideDrawer, and no method here sets it back.
     */
    private val _drawerHidden = MutableStateFlow(false)
    val drawerHidden = _drawerHidden.asStateFlow()

    /**
     * Starts a refresh with two coroutines. The first runs the minimum-version check and then the
     * rating prompt, in that order. The second loads the notice cards, whose final uiState update
     * clears the isRefreshing flag set here.
     */
    fun startLoading() {
        viewModelScope.launch {
            checkAppUpdate()
            checkRatingPrompt()
        }

        _uiState.update { _uiState.value.copy(isRefreshing = true) }

        viewModelScope.launch { loadNotices() }
    }

    /**
     * A year is applied only when year items are loaded and the page is not already ready on that
     * year. Picking the year already shown on a ready page is ignored, and with no year items
     * every pick is ignored.
     */
    fun onYearSelected(year: Int) {
        if (yearItems.value.isNotEmpty()
            && (yearPageState.value !is YearPageReady || selectedYear.value != year)
        ) {
            // Cancels the previous selection's coroutine before the new one is stored in
            // yearPageJob.
            viewModelScope.launch { yearPageJob?.cancel() }
            yearPageJob = viewModelScope.launch { _selectedYear.value = year }
        }
    }

    /**
     * Formats the current moment with the repository's context and locale, then copies the text
     * into uiState as todayText.
     */
    fun updateTodayDateText() {
        _uiState.update {
            val repository = dataManager as CalendarRepository
            val context = repository.context
            val date = Date()
            repository.getCountryCode()
            val dateText = DateFormatUtils.getLocalisedDateString(context, date, repository.getLocale(), true)
            _uiState.value.copy(todayText = dateText)
        }
    }

    /**
     * Dispatches on the enum's ordinal rather than its constants, so reordering MenuItemKind
     * changes which action runs. Ordinals 11 and 12, and any not listed, do nothing. Every branch
     * needs a non-null navigator cast to Main2Activity, and ordinals 7 and 8 also need account.
     */
    fun onMenuItemClicked(menuItem: MenuItemKind) {
        when (menuItem.ordinal) {
            // Ordinal 0 shows the activity's dialogConfig dialog, but is skipped while the
            // activity is finishing.
            0 -> navigator?.let {
                val activity = it as Main2Activity
                if (!activity.isFinishing) {
                    DialogHelpers.showDialog(activity, activity.dialogConfig)
                }
            }
            1 -> navigator?.let {
                (it as Main2Activity).openSearch()
            }
            // Ordinal 2 logs the screen and opens the almanac for today, passing the day as the
            // string extra date.
            2 -> navigator?.let {
                val activity = it as Main2Activity
                Analytics.logScreen(activity, "Almanac Screen", null)
                val selectedDate = Calendar.getInstance()
                val time = selectedDate.time
                // The pattern gives eight digits: four for the year, then two each for month and
                // day, formatted with the default locale.
                val formattedDate = SimpleDateFormat("yyyyMMdd").format(time)
                val intent = Intent(activity, AlmanacActivity::class.java)
                intent.putExtra("date", formattedDate)
                activity.startActivity(intent)
            }
            // Ordinal 3 opens the solar terms screen for the current year, taken from the device's
            // calendar.
            3 -> navigator?.let {
                val activity = it as Main2Activity
                Analytics.logScreen(activity, "Solar Terms Screen", null)
                val year = Calendar.getInstance().get(Calendar.YEAR)
                val intent = Intent(activity, SolarTermsActivity::class.java)
                intent.putExtra("year", year)
                activity.startActivity(intent)
            }
            // Ordinal 4 logs the screen and opens notes through the activity's screen navigator
            // with a null argument.
            4 -> navigator?.let {
                val activity = it as Main2Activity
                Analytics.logScreen(activity, "Notes Screen", null)
                activity.getScreenNavigator().openNotes(null)
            }
            5 -> navigator?.let {
                (it as Main2Activity).openGifts()
            }
            // Ordinal 6 opens flight search with IS_FROM_INTERACTIVE_CALENDAR_SCREEN set to false.
            6 -> navigator?.let {
                val activity = it as Main2Activity
                Analytics.logScreen(activity, "Flight Search Screen", null)
                val intent = Intent(activity, FlightSearchActivity::class.java)
                intent.putExtra("IS_FROM_INTERACTIVE_CALENDAR_SCREEN", false)
                activity.startActivity(intent)
            }
            // Ordinal 7 passes the account's first day of week to the duration calculator. It does
            // nothing until account settings have loaded.
            7 -> account?.let { settings ->
                navigator?.let {
                    val firstDayOfWeek = settings.calendarFirstDayOfWeek
                    val activity = it as Main2Activity
                    Analytics.logScreen(activity, "Calculate Duration Screen", null)
                    val intent = Intent(activity, CalculateDurationActivity::class.java)
                    intent.putExtra("firstDayOfWeek", firstDayOfWeek)
                    activity.startActivity(intent)
                }
            }
            // Ordinal 8 shows a date picker that starts weeks on the account's first day. The
            // chosen date goes to DateSelectedCallback with the activity and 3.
            8 -> account?.let { settings ->
                navigator?.let {
                    (dataManager as CalendarRepository).getLocale()
                    val firstDayOfWeek = settings.calendarFirstDayOfWeek
                    val activity = it as Main2Activity
                    Analytics.logEvent(activity, "Drawer", "Date Conversion")
                    // The picker accepts only dates between minDate and maxDate.
                    val maxDate = CalendarDate(2037, 12, 31)
                    val minDate = CalendarDate(1938, 1, 1)
                    val fragmentManager = activity.supportFragmentManager
                    DatePickerDialogs.show(
                        fragmentManager,
                        DatePickerDialogConfig.defaultConfig(),
                        firstDayOfWeek,
                        minDate = minDate,
                        maxDate = maxDate,
                        onDateSelected = DateSelectedCallback(activity, 3),
                    )
                }
            }
            // Ordinal 9 shows a confirm dialog whose answer goes to MenuDialogCallback with the
            // activity and 1.
            9 -> navigator?.let {
                val activity = it as Main2Activity
                DialogHelpers.showConfirmDialog(activity, MenuDialogCallback(activity, 1))
            }
            10 -> navigator?.let {
                val activity = it as Main2Activity
                Analytics.logScreen(activity, "Game Screen (2048)", null)
                activity.startActivity(Intent(activity, Play2048Activity::class.java))
            }
            // Ordinal 13 logs the screen and opens settings through the screen navigator.
            13 -> navigator?.let {
                val activity = it as Main2Activity
                Analytics.logScreen(activity, "Settings Screen", null)
                activity.getScreenNavigator().openSettings(null)
            }
            else -> {}
        }
    }

    /**
     * Drops every notice that NoticePredicate(8) accepts and hides the app-restriction warning.
     * shouldCheckAppRestriction keeps its value.
     */
    fun updateDrawerItems() {
        _uiState.update {
            val filtered = _uiState.value.notices.toMutableList()
            filtered.removeIf(NoticePredicate(8))
            _uiState.value.copy(notices = filtered)
        }
        _showAppRestrictionWarning.update { false }
    }

    /**
     * Records the hidden state even without a navigator. When one is attached, it also asks the
     * activity to hide the drawer.
     */
    fun hideDrawer() {
        _drawerHidden.value = true
        navigator?.let { (it as Main2Activity).setDrawerVisible(false) }
    }

    /**
     * Runs onComplete on viewModelScope after refreshAccountSettings returns. If the refresh
     * throws, onComplete does not run.
     */
    fun launchWithCallback(onComplete: () -> Unit) {
        viewModelScope.launch {
            (dataManager as CalendarRepository).refreshAccountSettings()
            onComplete()
        }
    }

    /**
     * The sign-in refresh runs in its own coroutine, and the reminders trigger is set at once
     * without waiting for it.
     */
    fun onSignInStateChanged(isResumed: Boolean) {
        viewModelScope.launch { (dataManager as CalendarRepository).refreshSignInState(isResumed) }
        // A StateFlow ignores a value equal to its current one. So this restarts the reminders
        // chain only when the trigger is false at the time.
        _remindersTrigger.update { true }
    }

    /**
     * Builds the drawer header. With a user, the greeting uses the stored birthday text, and the
     * status says how long the app has been in use, counted from the first install date to today.
     * A null user gets the guest values used at construction.
     */
    fun updateUserInfo(user: YunoUser?) {
        val info: UserInfo
        if (user != null) {
            val repository = dataManager as CalendarRepository
            val greeting = StringResourceText(
                R.string.happy_birthday_to_you,
                PrefUtils.getBirthdayText(repository.context, repository.getLocale())
            )

            val context = repository.context
            val installDate = Analytics.getFirstInstallDate(context)
            // Without an install date, the count starts from a fixed early date, so the summary
            // then shows a very long period.
            val firstOpenDate = if (installDate == null) {
                LocalDate.of(1900, 1, 1)
            } else {
                // The install time is read as a UTC date, while LocalDate.now() uses the device's
                // time zone.
                Instant.ofEpochMilli(installDate.time).atOffset(ZoneOffset.UTC).toLocalDate()
            }

            // Period splits the gap into years, months and days, for example one year, no months
            // and five days.
            val period = Period.between(firstOpenDate, LocalDate.now())

            val years = period.years.toString() +
                if (period.years == 1) " " + context.getString(R.string.year)
                else " " + context.getString(R.string.years)

            val months = period.months.toString() +
                if (period.months == 1) " " + context.getString(R.string.month)
                else " " + context.getString(R.string.months)

            val days = period.days.toString() +
                if (period.days == 1) " " + context.getString(R.string.day)
                else " " + context.getString(R.string.days)

            // Only non-zero parts are kept, so that example gives the year text followed by the
            // days text. Each uses the singular word for 1 and the plural otherwise. If all three
            // are zero, the summary gets an empty string.
            val parts = ArrayList<String>()
            if (period.years > 0) parts.add(years)
            if (period.months > 0) parts.add(months)
            if (period.days > 0) parts.add(days)
            // Each part is followed by a space. The trim below removes the last one, along with
            // any other leading or trailing characters at or below a space.
            var joinedDuration = ""
            for (part in parts) {
                joinedDuration = joinedDuration + part + " "
            }

            val usageSummary = StringResourceText(
                R.string.using_the_app_for,
                joinedDuration.trim { it <= ' ' }
            )

            info = UserInfo(
                yunoUser = user,
                greetingText = greeting,
                statusText = usageSummary
            )
        } else {
            info = UserInfo(
                yunoUser = null,
                greetingText = StringResourceText(R.string.happy_birthday_to_you, "\uD83C\uDF82?"),
                statusText = StringResourceText(R.string.guest)
            )
        }
        _userInfo.value = info
    }

    /**
     * This when is an expression, so it must be exhaustive, and a new LoadingStage subtype needs a
     * branch here.
     */
    fun updateLoadingMessage(stage: LoadingStage) {
        val message = when (stage) {
            is StagePreparing -> StringResourceText(R.string.just_a_moment)
            is StageDownloading -> StringResourceText(2131953402)
            is StageSaving -> StringResourceText(2131953407)
            is StageDone -> StringResourceText(2131951948)
        }
        _loadingMessage.value = message
    }

    /**
     * Requests a year page load when forced, or while yearActionPageState is still
     * YearActionLoading, which is true only before that flow is first collected. A request bumps
     * the counter and resets the selected year to the current one.
     */
    fun updateYearPage(forceReload: Boolean) {
        DebugLog.d("displayYearActionPage")
        if (forceReload || yearActionPageState.value is YearActionLoading) {
            DebugLog.d("displayYearActionPage loading")
            // Adding one guarantees a new value, so yearItems and yearEntries re-run.
            _yearPageRequest.update { yearPageRequest.value + 1 }
            _selectedYear.update { Calendar.getInstance().get(Calendar.YEAR) }
        }
    }

    /**
     * Loads today's events once unless forced, and passes forceReload through to loadTodayEvents.
     * The state stays TodayEventsIdle until that call returns.
     */
    fun refreshTodayEvents(forceReload: Boolean) {
        if (forceReload || _todayEventsState.value is TodayEventsIdle) {
            viewModelScope.launch {
                _todayEventsState.value = (dataManager as CalendarRepository).loadTodayEvents(forceReload)
            }
        }
    }

    /**
     * Loads the almanac once unless forced. AlmanacLoading is set before the coroutine starts, so
     * an unforced call during a load does nothing.
     */
    fun refreshAlmanac(forceReload: Boolean) {
        if (forceReload || _almanacState.value is AlmanacIdle) {
            _almanacState.value = AlmanacLoading
            viewModelScope.launch {
                _almanacState.value = (dataManager as CalendarRepository).loadAlmanac()
            }
        }
    }

    /**
     * Rebuilds the notice cards and quick actions, with the checks run one after another. Cards
     * are added in a fixed order: app update, data update, exact alarm, restriction warning,
     * reminder setup. Each card gets two NoticeAction codes, 0 to 11 in pairs, and the quick
     * action gets 12.
     */
    private suspend fun loadNotices() {
        val showRegionInfo = loadRegionInfo()
        val quickActions = ArrayList<QuickAction>()
        if (showRegionInfo) {
            // The quick action is offered only when loadRegionInfo returns true.
            quickActions.add(QuickAction(StringResourceText(2131952482), NoticeAction(this, 12)))
        }

        // isAppUpdateAvailable runs on the IO dispatcher, and the function then resumes on the
        // calling context.
        val appUpdateAvailable = withContext(Dispatchers.IO) {
            (dataManager as CalendarRepository).isAppUpdateAvailable()
        }
        val dataUpdateAvailable = isDataUpdateAvailable()
        // The referral notice is never shown.
        val referralText: UiText? = null
        val showReferral = false
        val requestExactAlarm = shouldRequestExactAlarmPermission()
        isReminderEnabledWithoutExactAlarm()
        val checkAppRestriction = shouldCheckUnusedAppRestriction()
        // Both flows get the same value, and updateDrawerItems can later clear the warning flow.
        _shouldCheckAppRestriction.update { checkAppRestriction }
        _showAppRestrictionWarning.update { checkAppRestriction }
        val showReminderSetup = shouldShowReminderBanner()

        val notices = ArrayList<NoticeCard>()
        if (appUpdateAvailable) {
            notices.add(NoticeCard(NoticeType.APP_UPDATE, null, NoticeAction(this, 0), NoticeAction(this, 1)))
        }
        if (dataUpdateAvailable) {
            notices.add(NoticeCard(NoticeType.DATA_UPDATE, null, NoticeAction(this, 2), NoticeAction(this, 3)))
        }
        if (requestExactAlarm) {
            notices.add(
                NoticeCard(NoticeType.REQUEST_EXACT_ALARM_PERMISSION, null, NoticeAction(this, 4), NoticeAction(this, 5))
            )
        }
        // The restriction card needs both the check flag and a negative exemption result, read on
        // the IO dispatcher. An exempt app gets no card even though both warning flows were set to
        // true above.
        if (checkAppRestriction) {
            val isExempt = withContext(Dispatchers.IO) {
                (dataManager as CalendarRepository).isExemptFromUnusedAppRestrictions()
            }
            if (!isExempt) {
                notices.add(
                    NoticeCard(NoticeType.UNUSED_APP_RESTRICTION_WARNING, null, NoticeAction(this, 6), NoticeAction(this, 7))
                )
            }
        }
        if (showReminderSetup) {
            notices.add(NoticeCard(NoticeType.SETUP_REMINDER, null, NoticeAction(this, 8), NoticeAction(this, 9)))
        }
        if (showReferral) {
            notices.add(NoticeCard(NoticeType.REFERRAL, referralText, NoticeAction(this, 10), NoticeAction(this, 11)))
        }

        // All three fields are replaced together, so cards from an earlier run are dropped.
        _uiState.update {
            // This is what ends the refresh started in startLoading.
            _uiState.value.copy(notices = notices, quickActions = quickActions, isRefreshing = false)
        }
        _showReminderSetup.update { showReminderSetup }
    }

    /**
     * Decides whether to show the rating prompt. It returns early when StoreUtils says to skip.
     * Otherwise it needs an installation record whose first open is more than 10 days old, plus an
     * attached navigator. RatingHelper then decides: when disabled nothing happens, and from 8
     * launches on the prompt always shows.
     */
    private suspend fun checkRatingPrompt() {
        val repository = dataManager as CalendarRepository
        val context = repository.context
        if (StoreUtils.shouldSkipRating(context)) {
            return
        }
        val installationRecord: InstallationRecord? = repository.getInstallationRecord()
        if (installationRecord != null
            && System.currentTimeMillis() - installationRecord.firstOpenDate > TimeUnit.DAYS.toMillis(10L)
        ) {
            navigator?.let {
                val activity = it as Main2Activity
                val ratingHelper = RatingHelper(activity, CallbackAdapter(5, RatingCallback(activity, 2)))
                if (!ratingHelper.disabled) {
                    val launchCount = ratingHelper.launchCount
                    // Below 8 launches, both gaps must reach five days. For example, with
                    // launchCount 3, an install date six days ago and a remind date two days ago,
                    // the remind gap is too short and nothing shows.
                    if (launchCount < 8) {
                        // Five days in milliseconds
                        val interval = 432000 * 1000L
                        if (Date().time - ratingHelper.installDate.time >= interval
                            && Date().time - ratingHelper.remindDate.time >= interval
                        ) {
                            ratingHelper.show(ratingHelper.activity)
                        }
                    } else {
                        ratingHelper.show(ratingHelper.activity)
                    }
                }
            }
        }
    }

    /**
     * The prompt appears when the installed versionCode is below the server's. An installed 119
     * against 120 prompts, while 120 does not. With no version info, the result is false and no
     * dialog is shown.
     */
    private suspend fun checkAppUpdate() {
        val updateInfo = (dataManager as CalendarRepository).getMinimumVersionInfo()
        val result = if (updateInfo != null) {
            val minVersionCode = updateInfo.first
            val message = updateInfo.second
            val url = updateInfo.third
            val context = (dataManager as CalendarRepository).context
            val shouldUpdate = context.packageManager
                .getPackageInfo(context.packageName, 0).versionCode < minVersionCode
            UpdateCheckResult(shouldUpdate, message, url)
        } else {
            // The blank message and url are never used, since shouldUpdate is false here.
            UpdateCheckResult(false, "", "")
        }
        val (shouldUpdate, message, url) = result
        if (shouldUpdate) {
            // The dialog needs an attached navigator that is a BaseComposeActivity. The server's
            // url goes to ActionCallback with 27 for the dialog's action.
            navigator?.let {
                (it as BaseComposeActivity).showAlertDialog(
                    StringResourceText(2131951707),
                    PlainText(message),
                    ActionCallback(27, this, url),
                )
            }
        }
    }

    /**
     * True only when reminders are off and the ASKED_ABOUT_REMINDER_SETTINGS_V3 preference is
     * still false. Reminders on, or already asked, gives false.
     */
    suspend fun shouldShowReminderBanner(): Boolean {
        val settings = (dataManager as CalendarRepository).getReminderSettings()
        return !(settings.reminderEnabled
            || PrefUtils.getBoolean(
                (dataManager as CalendarRepository).context,
                "ASKED_ABOUT_REMINDER_SETTINGS_V3",
                false
            ))
    }

    /**
     * True only when reminders are on and the stored dismissed state equals false. loadNotices
     * uses it for both restriction flows.
     */
    suspend fun shouldCheckUnusedAppRestriction(): Boolean {
        val settings = (dataManager as CalendarRepository).getReminderSettings()
        return settings.reminderEnabled
            && (dataManager as CalendarRepository).unusedAppRestrictionDismissed.state.value == false
    }

    /**
     * Decides whether the DATA_UPDATE card appears. On the first run, the first-time flag is
     * cleared, so that branch runs once, and any non-blank latest version from the server counts
     * as an update. Later runs compare the latest version with a baseline. The baseline is the
     * saved version when VersionUtils reports it newer than the bundled string resource, and the
     * bundled one otherwise.
     */
    suspend fun isDataUpdateAvailable(): Boolean {
        if (isDataUpdateCheckDisabled) {
            return false
        }
        val repository = dataManager as CalendarRepository
        if (PrefUtils.getBoolean(repository.preferenceHelper.context, "IS_FIRST_TIME_RUNNING_KEY", true)) {
            PrefUtils.setBoolean(repository.preferenceHelper.context, "IS_FIRST_TIME_RUNNING_KEY", false)
            return repository.getLatestDataVersion(true).isNotBlank()
        }
        val savedVersion = repository.dataVersionStore.get()
        val latestVersion = repository.getLatestDataVersion(false)
        // An empty saved version means nothing has been stored yet, so the bundled resource is the
        // baseline.
        return if (TextUtils.isEmpty(savedVersion)) {
            VersionUtils.isNewerVersion(latestVersion, getString(2131951806))
        } else {
            val bundledVersion = getString(2131951806)
            if (VersionUtils.isNewerVersion(savedVersion, bundledVersion)) {
                VersionUtils.isNewerVersion(latestVersion, savedVersion)
            } else {
                VersionUtils.isNewerVersion(latestVersion, bundledVersion)
            }
        }
    }

    /**
     * True only when reminders are on, the exact-alarm-required state is true and the granted
     * state is false. Every other combination gives false.
     */
    suspend fun shouldRequestExactAlarmPermission(): Boolean {
        val settings = (dataManager as CalendarRepository).getReminderSettings()
        return if (settings.reminderEnabled
            && (dataManager as CalendarRepository).exactAlarmRequired.state.value == true
        ) {
            (dataManager as CalendarRepository).exactAlarmPermissionGranted.state.value == false
        } else {
            false
        }
    }

    /**
     * True when reminders are on and exact alarms are marked as not required.
     */
    suspend fun isReminderEnabledWithoutExactAlarm(): Boolean {
        val settings = (dataManager as CalendarRepository).getReminderSettings()
        return settings.reminderEnabled
            && (dataManager as CalendarRepository).exactAlarmRequired.state.value == false
    }

    /**
     * Both bounds of the window are exclusive: now must fall strictly after the start and strictly
     * before the end. Inside the window the info is loaded into regionInfo. A failure goes to
     * onError and returns false, leaving regionInfo as it was.
     */
    suspend fun loadRegionInfo(): Boolean {
        // Region info is only offered between these two dates.
        val now = Calendar.getInstance()
        val startDate = DateStrings.toDate("20250211")
        val start: Calendar = GregorianCalendar()
        start.time = startDate
        val endDate = DateStrings.toDate("20250403")
        val end: Calendar = GregorianCalendar()
        end.time = endDate
        if (!now.after(start) || !now.before(end)) {
            return false
        }
        return try {
            val repository = dataManager as CalendarRepository
            regionInfo = repository.regionInfoSource.loadRegionAdditionalInfo()
            true
        } catch (e: Exception) {
            onError(e)
            false
        }
    }

    /**
     * Routes errors from BaseViewModel, and when takes the first matching branch, so a throwable
     * matching several types goes to the earliest. Every branch shows the error through the
     * navigator cast to its base activity. The one exception is a host lookup failure, which is
     * shown as a network error instead.
     */
    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is AuthenticationThrowable -> {
                // The re-login runs in a new coroutine while the error is shown at once.
                viewModelScope.launch { relogin() }
                navigator?.let {
                    (it as YunoCalendarIapBaseComposeActivity).showError(throwable, null)
                }
            }
            is YunoCalendarThrowable -> {
                val code = throwable.errorCode
                // Codes 7 and 12 clear the account in a coroutine and post events so the drawer
                // header and login state update, then show the error. Other codes only show it.
                if (code == 7 || code == 12) {
                    viewModelScope.launch { clearAccount(throwable) }
                    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    EventBus.getDefault().post(ShowLoginStateEvent(StringResourceText(2131952439)))
                    navigator?.let {
                        (it as YunoCalendarIapBaseComposeActivity).showError(throwable, null)
                    }
                } else {
                    navigator?.let {
                        (it as YunoCalendarIapBaseComposeActivity).showError(throwable, null)
                    }
                }
            }
            is MyClientRequestException -> {
                // Same handling as the branch above, keyed on this exception's errorCode.
                val status = throwable.errorCode
                if (status == 7 || status == 12) {
                    viewModelScope.launch { clearAccount(throwable) }
                    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    EventBus.getDefault().post(ShowLoginStateEvent(StringResourceText(2131952439)))
                    navigator?.let {
                        (it as YunoCalendarIapBaseComposeActivity).showError(throwable, null)
                    }
                } else {
                    navigator?.let {
                        (it as YunoCalendarIapBaseComposeActivity).showError(throwable, null)
                    }
                }
            }
            else -> {
                // An AuthorisationException whose message contains the host lookup text is shown
                // as a NetworkConnectionException built from the repository's context. The message
                // is asserted non-null.
                if (throwable is AuthorisationException
                    && throwable.message!!.contains("Unable to resolve host")
                ) {
                    navigator?.let {
                        (it as YunoCalendarIapBaseComposeActivity).handleException(
                            NetworkConnectionException((dataManager as CalendarRepository).context)
                        )
                    }
                } else {
                    navigator?.let {
                        (it as YunoCalendarIapBaseComposeActivity).showError(throwable, null)
                    }
                }
            }
        }
    }

    // Menu targets, dialogs, backup and picker
    /** The year tabs: each year as text, the year, and its holidays; loaded again with the year page. */
    val yearEntries = yearPageRequest.flatMapLatest { flow { YearEntryLoader(dataManager).load(this) } }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Starts launchLoadEventsTask with this view model and the picked year and month.
     */
    fun openYearMonthPicker(year: Int, month: Int) {
        viewModelScope.launch { launchLoadEventsTask(this@MainViewModel, year, month) }
    }

    /**
     * Runs BackupRunner for the chosen uri, then dismisses loading when the navigator is a
     * Main2Activity. If the backup throws, nothing is dismissed.
     */
    fun backUpNotesAndBirthdays(uri: android.net.Uri) {
        viewModelScope.launch {
            BackupRunner(this@MainViewModel, uri).run()
            (navigator as? Main2Activity)?.dismissLoading()
        }
    }

    // Handlers
    val view: MainNavigator? get() = navigator
    /**
     * Exposes dataManager as a public property.
     */
    val calendarDataSource: CalendarDataSource get() = dataManager
    /**
     * Set to true by checkSignIn, and no method here clears it.
     */
    val loginFlow = MutableStateFlow(false)
    /**
     * Null until loadCalendarEvents has stored the device calendar's events.
     */
    val calendarEvents = MutableStateFlow<List<String>?>(null)

    /** The session is checked with the server while loginFlow is set (a failure is shown); then the loading is hidden. */
    fun checkSignIn() {
        loginFlow.value = true
        viewModelScope.launch {
            try {
                (dataManager as CalendarRepository).refreshSignInState(true)
            } catch (e: Exception) {
                // The failure is handled here and not rethrown, so the loading is hidden in both
                // cases.
                onError(e)
            }
            hideLoadingTask(this@MainViewModel)
        }
    }

    /** The device calendar's events (the calendar permission is granted). */
    fun loadCalendarEvents() {
        viewModelScope.launch { calendarEvents.value = (dataManager as CalendarRepository).loadCalendarEvents() }
    }

    /** The ads flags are loaded, then the screen starts the ads SDK, unless ads are off. */
    fun loadAdsFlags() {
        // The five tasks run in sequence inside one coroutine, and each receives this view model.
        viewModelScope.launch {
            loadAdsConfigTask(this@MainViewModel)
            loadAdsFlagTask(this@MainViewModel)
            loadAdsFreeTask(this@MainViewModel)
            loadConsentTask(this@MainViewModel)
            loadPaidFlagTask(this@MainViewModel)
            // With no navigator, the coroutine ends before the SDK starts.
            val activity = navigator as Main2Activity? ?: return@launch
            // adsEnabled is read only after all five tasks have returned.
            if ((dataManager as CalendarRepository).adsRepository.adsEnabled) initAdsSdkTask(activity)
        }
    }

    // Calendar data update and the exact-alarm card
    /**
     * The DATA_UPDATE card's update, shown as a refresh with the stage messages: the server's latest
     * data version and its entries are read, SaveCalendarDataToDbWorker saves each kind and region's
     * entries, then the version is stored and the year page, the region's entries and today's load again. A failure is shown and stores
     * no version. Either way the notices load again, which ends the refresh.
     */
    fun updateCalendarData() {
        val repository = dataManager as CalendarRepository
        // Shows the refresh at once, and loadNotices at the end clears it.
        _uiState.update { _uiState.value.copy(isRefreshing = true) }
        viewModelScope.launch {
            try {
                updateLoadingMessage(StagePreparing)
                // The network calls run on the IO dispatcher.
                val version = withContext(Dispatchers.IO) { repository.server.dataVersion() }
                updateLoadingMessage(StageDownloading)
                val entries = withContext(Dispatchers.IO) { repository.server.calendarEntries(version) }
                updateLoadingMessage(StageSaving)
                val workManager = WorkManager.getInstance(repository.context)
                // A worker's input holds at most 10 KB, so a large group goes in parts.
                for ((key, group) in entries.groupBy { Pair(it.kind, it.region) }) for (part in group.chunked(100)) {
                    val request = OneTimeWorkRequest.Builder(SaveCalendarDataToDbWorker::class.java).setInputData(workDataOf(
                        SaveCalendarDataToDbWorker.KEY_KIND to key.first,
                        SaveCalendarDataToDbWorker.KEY_REGION to key.second,
                        SaveCalendarDataToDbWorker.KEY_DATES to part.map { it.date }.toTypedArray(),
                        SaveCalendarDataToDbWorker.KEY_TITLES to part.map { it.title }.toTypedArray(),
                    )).build()
                    // Each worker is enqueued and then awaited, so parts are saved one at a time,
                    // in order.
                    workManager.enqueue(request)
                    // first suspends until the work reaches a finished state: succeeded, failed or
                    // cancelled.
                    val info = workManager.getWorkInfoByIdFlow(request.id).first { it?.state?.isFinished == true }
                    // Any finished state other than SUCCEEDED throws IllegalStateException, caught
                    // below. Later parts are then not saved, and the version is not stored.
                    check(info!!.state == WorkInfo.State.SUCCEEDED) { "Saving $key failed" }
                }
                // The version is stored only after every part has succeeded.
                repository.dataVersionStore.set(version)
                updateLoadingMessage(StageDone)
                updateYearPage(true)
                // Flipping with !it always makes a new value, so each region chain restarts even
                // though a StateFlow ignores equal values.
                _holidaysTrigger.update { !it }
                _eventsTrigger.update { !it }
                _remindersTrigger.update { !it }
                // Forced reloads bypass the already-loaded checks in refreshTodayEvents and
                // refreshAlmanac.
                refreshTodayEvents(true)
                refreshAlmanac(true)
            } catch (e: Exception) {
                onError(e)
            }
            // Runs after both success and failure.
            loadNotices()
        }
    }

    /** The exact-alarm card's request: the system's exact-alarm setting for this app. */
    fun requestExactAlarmPermission() {
        navigator?.let {
            val activity = it as Main2Activity
            // The package URI points the setting at this app.
            activity.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + activity.packageName)))
        }
    }
}
