/*
 * Brings three stores together behind one object: string, boolean and set settings in
 * SharedPreferences, dated rows in the shared CalendarDatabase, and calls to the app's server made
 * with the token that SessionManager keeps. Blocking reads move onto the IO dispatcher, through
 * withContext in suspend functions or flowOn in cold flows, which read once when collected and
 * then complete. Account settings differ: they are recomputed whenever the session state changes
 * or refreshAccountSettings bumps a counter. Most queries use the selected region, which falls
 * back to the saved country code and then to the device locale.
 */
package app.calendar.data

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.calendar.logging.DebugLog
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import app.calendar.prefs.PrefUtils
import com.velrobex.yunocalendar.model.InstallationRecord
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.server.YunoCalendarServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The app's data layer: settings and flags in SharedPreferences, local data in SQLite
 * ([CalendarDatabase]), and what the app's server answers ([YunoCalendarServer]).
 */
class CalendarRepository(
    override val context: Context,
    val server: YunoCalendarServer = YunoCalendarServer(context),
) : CalendarDataSource, data.DataManager {

    /**
     * Property initializers run from top to bottom, so this helper and preferences must come
     * before the flags and stores below that take them.
     */
    val preferenceHelper = PreferenceHelper(context, PrefUtils.prefs(context))
    private val preferences = preferenceHelper.preferences
    /**
     * The shared helper from CalendarDatabase.of, so every repository uses the same open database.
     */
    val database = CalendarDatabase.of(context)

    /**
     * The stored user is read at construction, so the session state is known before any flow is
     * collected.
     */
    val sessionManager = SessionManager(preferences, server)
    val syncSetting = PreferenceFlag(preferences, "SYNC_ENABLED")
    val unusedAppRestrictionDismissed = PreferenceFlag(preferences, "UNUSED_APP_RESTRICTION_DISMISSED")
    val exactAlarmRequired = PreferenceFlag(preferences, "EXACT_ALARM_REQUIRED")
    /**
     * Reads the alarm manager on each access of its state instead of caching the answer.
     */
    val exactAlarmPermissionGranted = SystemFlag {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
    }
    val dataVersionStore = DataVersionStore(preferences)
    val regionInfoSource = RegionInfoSource(this)

    /**
     * A counter whose only job is to change: each refreshAccountSettings that succeeds increments
     * it, so observeAccountSettings emits again.
     */
    private val accountSettingsChanges = MutableStateFlow(0)

    /**
     * The saved COUNTRY_CODE, or else the default locale's country.
     */
    fun getCountryCode(): String = preferences.getString("COUNTRY_CODE", null) ?: Locale.getDefault().country

    /**
     * LANGUAGE holds a language tag such as ko-KR; when it is unset, the device default is used.
     */
    fun getLocale(): Locale = preferences.getString("LANGUAGE", null)?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()

    /**
     * Fallback chain: SELECTED_REGION, then getCountryCode and its own fallback.
     */
    fun selectedRegion(): String = preferences.getString("SELECTED_REGION", null) ?: getCountryCode()

    fun getReminderSettings() = ReminderSettings(preferences.getBoolean("REMINDER_ENABLED", false))

    /**
     * Null while the installation table has no row.
     */
    fun getInstallationRecord(): InstallationRecord? = database.firstOpenDate()?.let { InstallationRecord(it) }

    /**
     * This integer is what isAppUpdateAvailable compares with the server's release code.
     */
    private fun installedVersionCode(): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /** The server's latest release: (version code, message, link); null when none or unreachable. */
    fun getMinimumVersionInfo(): Triple<Int, String, String>? = try {
        // Any failure of the server call gives null instead of an exception.
        server.appRelease()
    } catch (e: Exception) {
        null
    }

    /**
     * With no release info the left side is 0, so no update is reported; release 42 against
     * installed 41 gives true.
     */
    fun isAppUpdateAvailable(): Boolean = (getMinimumVersionInfo()?.first ?: 0) > installedVersionCode()

    /**
     * True when the system exempts this app from having its permissions revoked for non-use.
     */
    fun isExemptFromUnusedAppRestrictions(): Boolean = context.packageManager.isAutoRevokeWhitelisted

    /**
     * The latest calendar data version the server offers, remembered once read. [serverOnly] takes
     * the server's answer alone ("" when it cannot be had); otherwise the last one read stands in.
     */
    fun getLatestDataVersion(serverOnly: Boolean): String = try {
        // Each read that succeeds overwrites the remembered version, so the fallback below is the
        // latest answer read here.
        server.dataVersion().also { preferences.edit().putString("LATEST_DATA_VERSION", it).apply() }
    } catch (e: Exception) {
        // When offline with a stored version, serverOnly false returns the stored version and
        // serverOnly true returns an empty string.
        if (serverOnly) "" else preferences.getString("LATEST_DATA_VERSION", "")!!
    }

    /**
     * Server sign-out is best effort: runCatching swallows its failure, and the local session is
     * cleared in any case.
     */
    override suspend fun signOut() = withContext(Dispatchers.IO) {
        sessionManager.token?.let { token -> runCatching { server.signOut(token) } }
        sessionManager.clear()
        // The cached first day of week came from the account, so it is removed along with it, and
        // cachedFirstDayOfWeek then falls back to the locale.
        preferences.edit().remove("FIRST_DAY_OF_WEEK").apply()
    }

    suspend fun refreshSignInState(isResumed: Boolean) = withContext(Dispatchers.IO) {
        // A refused token clears the session, which also changes sessionManager.state.
        sessionManager.refresh()
    }

    /** Reads the account's settings from the server and keeps the first day of week. */
    suspend fun refreshAccountSettings(): AccountSettings? = withContext(Dispatchers.IO) {
        // Without a session nothing is read and null is returned.
        val token = sessionManager.token ?: return@withContext null
        server.accountSettings(token).also {
            // Stored for cachedFirstDayOfWeek to read.
            preferences.edit().putInt("FIRST_DAY_OF_WEEK", it.calendarFirstDayOfWeek).apply()
            // Bumping the counter makes observeAccountSettings recompute even when the session
            // state itself did not change.
            accountSettingsChanges.value++
        }
    }

    /** The first day of week last kept, else the one of the app's locale. */
    private fun cachedFirstDayOfWeek(): Int =
        if (preferences.contains("FIRST_DAY_OF_WEEK")) preferences.getInt("FIRST_DAY_OF_WEEK", 0) else Calendar.getInstance(getLocale()).firstDayOfWeek

    /**
     * The signed-in user's id with its account settings, again after each sign-in, sign-out or
     * refresh; without a session, settings with the cached first day of week.
     */
    fun observeAccountSettings(): Flow<Pair<String?, ResourceWrapper>> = combine(accountSettingsChanges, sessionManager.state) { _, _ ->
        val token = sessionManager.token
        val result = try {
            // Without a token no server call is made; the settings carry only the cached or locale
            // first day of week.
            if (token == null) ResourceCompanion.success(AccountSettings(cachedFirstDayOfWeek()))
            else ResourceCompanion.success(server.accountSettings(token))
        } catch (e: Throwable) {
            // A throwable that is not an Exception is wrapped, because the error result takes an
            // Exception.
            ResourceCompanion.error(e as? Exception ?: Exception(e))
        }
        // The user id is read at emit time, so it matches the session at that moment, or is null
        // when signed out.
        Pair(sessionManager.state.value?.id, result)
    }.flowOn(Dispatchers.IO)

    /**
     * Emits one value and completes; a failed server call emits null instead of failing the flow.
     */
    fun observeBanner(): Flow<String?> = flow { emit(runCatching { server.banner() }.getOrNull()) }.flowOn(Dispatchers.IO)

    /**
     * Reads settings on the collector's dispatcher, unlike the database flows.
     */
    fun observeSelectedRegion(): Flow<String?> = flow { emit(selectedRegion()) }

    /**
     * The region is emitted with the rows so that a collector can tell which region a result
     * belongs to.
     */
    private fun entries(kind: String, region: String) =
        flow { emit(Pair(region, database.entries(kind, region))) }.flowOn(Dispatchers.IO)

    fun observeHolidays(region: String) = entries("holiday", region)

    fun observeEvents(region: String) = entries("event", region)

    fun observeNotes(region: String) = entries("note", region)

    /**
     * Reminder rows are emitted even while reminders are off; the enabled flag travels with them.
     */
    fun observeReminders(region: String) = flow {
        emit(Triple(region, getReminderSettings().reminderEnabled, database.entries("reminder", region)))
    }.flowOn(Dispatchers.IO)

    /**
     * Years come sorted ascending by the query's ORDER BY.
     */
    fun observeYearItems(): Flow<List<Int>> = flow { emit(database.years()) }.flowOn(Dispatchers.IO)

    /** Today as a date key (yyyyMMdd). */
    fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /**
     * Today's events of the selected region, matched on the exact date key; the
     * List<CalendarEntry> is returned typed as Any.
     */
    suspend fun loadTodayEvents(forceReload: Boolean): Any = withContext(Dispatchers.IO) {
        database.entries("event", selectedRegion(), today())
    }

    /**
     * The same exact-day lookup, for almanac rows.
     */
    suspend fun loadAlmanac(): Any = withContext(Dispatchers.IO) {
        database.entries("almanac", selectedRegion(), today())
    }

    // Menu targets, dialogs, backup and picker
    /** The years the calendar data covers (the year/month picker's years). */
    val availableYears: List<Int> get() = database.years()

    fun getRegionCode(): String = selectedRegion()

    /** The app's language in the selected region. */
    fun currentLocale(): Locale = Locale(getLocale().language, selectedRegion())

    fun languageCode(): String = getLocale().language

    @JvmField
    val airportStore = store.AirportStore(preferences)

    /**
     * Reads across all regions, unlike the entries methods here, which filter by the selected
     * region.
     */
    val localDataSource = LocalDataSource(database)

    // Members that the background workers (com.velrobex.yunocalendar.job) use.

    /** Today's reminders of the selected region; none while reminders are switched off. */
    fun todayReminders(): List<CalendarEntry> =
        if (getReminderSettings().reminderEnabled) database.entries("reminder", selectedRegion(), today()) else emptyList()

    /** Reads the signed-in account's birthday from the server again; false when no one is signed in. */
    fun syncBirthday(): Boolean {
        // A missing token returns before any server call.
        val token = sessionManager.token ?: return false
        // Replaces the stored birthday with whatever the server returns for this account.
        preferences.edit().putString(app.calendar.prefs.PrefUtils.BIRTHDAY_KEY, server.birthday(token)).apply()
        return true
    }

    /** Sends [value] to the signed-in account on the server; false when no one is signed in. */
    fun uploadAccountValue(key: String, value: String): Boolean {
        // The elvis return leaves before the server call when there is no session.
        server.putAccountValue(sessionManager.token ?: return false, key, value)
        return true
    }

    /** Push topics this device is subscribed to. */
    fun pushTopics(): Set<String> = preferences.getStringSet("PUSH_TOPICS", emptySet())!!

    /**
     * Builds a new set instead of changing the one getStringSet returned, as SharedPreferences
     * requires; {a} plus b gives {a, b}, and removing an absent topic leaves the set as it was.
     */
    fun setPushTopic(topic: String, subscribed: Boolean) =
        preferences.edit().putStringSet("PUSH_TOPICS", pushTopics().let { if (subscribed) it + topic else it - topic }).apply()

    /**
     * Setting null removes the stored value, because putString with null acts as remove.
     */
    var adsLoadingParameter: String?
        get() = preferences.getString("ADS_LOADING_PARAMETER", null)
        set(value) = preferences.edit().putString("ADS_LOADING_PARAMETER", value).apply()

    /** The dispatchers that refreshAll, refreshNotes and timedRefresh run on. */
    val dataSources = DataSources()

    /** Reads the sign-in state, the account's settings and the latest data version from the server again. */
    suspend fun refreshAllBlock(forceRefresh: Boolean) {
        // The sign-in state is settled first, so a refused token is already cleared and
        // refreshAccountSettings then returns null instead of calling the server.
        refreshSignInState(forceRefresh)
        refreshAccountSettings()
        // A forced refresh takes the server's answer alone; the returned version is discarded
        // here, and only its storing counts.
        getLatestDataVersion(forceRefresh)
    }

    /** Brings the signed-in account's notes-and-birthday data from the server. */
    fun refreshNotesBlock(forceRefresh: Boolean) {
        syncBirthday()
    }

    /** refreshAllBlock, given up after [timeoutMillis]. */
    suspend fun timedRefreshBlock(timeoutMillis: Long) {
        // On timeout the work is cancelled and the null result is ignored; steps that had already
        // finished keep their effects.
        withTimeoutOrNull(timeoutMillis) { refreshAllBlock(false) }
    }

    // Handlers
    val adsRepository = app.calendar.ads.AdsRepository(context)

    /** The titles of the device calendar's events (needs the calendar permission). */
    suspend fun loadCalendarEvents(): List<String> = withContext(Dispatchers.IO) {
        val titles = ArrayList<String>()
        // A null cursor leaves the list empty.
        context.contentResolver.query(android.provider.CalendarContract.Events.CONTENT_URI, arrayOf(android.provider.CalendarContract.Events.TITLE), null, null, null)
            ?.use { while (it.moveToNext()) titles.add(it.getString(0)) }
        titles
    }

    // Screens
    val fullNameFlow: Flow<String?> get() = sessionManager.state.map { it?.name }

    /**
     * Each access builds a new SystemFlag, so it holds the current notification setting, and the
     * returned flow never updates afterwards.
     */
    val isNotificationPermissionGranted: StateFlow<Boolean?>
        get() = SystemFlag { (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled() }.state

    fun setReminderEnabled(enabled: Boolean) = preferences.edit().putBoolean("REMINDER_ENABLED", enabled).apply()

    /**
     * Seeded from settings, with 08:00 when no time was ever set.
     */
    private val reminderTime = MutableStateFlow(preferences.getString("REMINDER_TIME", "08:00")!!)

    /** The time of day (HH:mm) reminders come at. */
    fun getReminderTimeFlow(): StateFlow<String> = reminderTime.asStateFlow()

    fun setReminderTime(time: String) {
        // Written both to settings and to the flow, so observers see the new time at once.
        preferences.edit().putString("REMINDER_TIME", time).apply()
        reminderTime.value = time
    }

    /** Whether the user's notes are kept in sync: only for a signed-in user who has it on. */
    fun getNotesSyncStatus(user: YunoUser?, syncEnabled: Boolean?): Flow<Boolean> = flowOf(user != null && syncEnabled != false)

    /**
     * Goes only to the debug log.
     */
    fun recordException(throwable: Throwable) = DebugLog.d("Recorded: $throwable")

    override suspend fun getSolarTerms(year: Int): List<SolarTerm> = withContext(Dispatchers.IO) { SolarTermTable.termsOf(context, year) }

    override suspend fun getAllCalendarNotes(): List<CalendarNotes2> = withContext(Dispatchers.IO) {
        // Only rows of the selected region; the title column carries the note text.
        database.entries("note", selectedRegion()).map { CalendarNotes2(dateKey = it.date, notes = it.title) }
    }

    override suspend fun saveCalendarNotes(dateKey: String, text: String) = withContext(Dispatchers.IO) {
        // Delete then insert keeps one note per date and region: saving twice for 20240101 leaves
        // only the second text.
        database.writableDatabase.delete("entry", "kind = ? AND region = ? AND date = ?", arrayOf("note", selectedRegion(), dateKey))
        database.addEntry("note", selectedRegion(), dateKey, text)
    }
}
