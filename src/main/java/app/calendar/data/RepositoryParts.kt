/*
 * Small pieces that the repository assembles: preference-backed flags and stores, a snapshot of a
 * system setting, a lookup of region info, and the session. PreferenceFlag and SessionManager each
 * mirror settings in a StateFlow, so every change must go through their methods to keep the flow
 * in step with the file. SessionManager signs in against the server and stores the token, user and
 * birthday in one edit; it clears them together on sign-out or when the server refuses the token.
 */
package app.calendar.data

import android.content.Context
import android.content.SharedPreferences
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.server.YunoCalendarServer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The dispatchers the repository's refreshes run on: IO for server and disk, Default for the rest. */
class DataSources(val ioDispatcher: CoroutineContext = Dispatchers.IO, val computationDispatcher: CoroutineContext = Dispatchers.Default)

/** The settings file and the Context it belongs to. */
class PreferenceHelper(val context: Context, val preferences: SharedPreferences)

/** A yes/no setting; its state is null while it has never been set. */
class PreferenceFlag(private val preferences: SharedPreferences, private val key: String) {
    /**
     * contains tells a value that was never set (null) apart from an explicit false.
     */
    private val _state = MutableStateFlow(if (preferences.contains(key)) preferences.getBoolean(key, false) else null)
    val state: StateFlow<Boolean?> = _state.asStateFlow()

    fun set(value: Boolean) {
        // apply writes the file asynchronously, but the flow changes at once, so observers see the
        // value before it reaches disk.
        preferences.edit().putBoolean(key, value).apply()
        _state.value = value
    }
}

/** A yes/no state the system holds; read afresh each time. */
class SystemFlag(private val read: () -> Boolean) {
    /**
     * A getter: each access calls read and builds a new flow that holds that one reading and never
     * changes.
     */
    val state: StateFlow<Boolean?> get() = MutableStateFlow(read())
}

/** The version of the calendar data installed on this device. */
class DataVersionStore(private val preferences: SharedPreferences) {
    fun get(): String? = preferences.getString(KEY, null)

    fun set(version: String) = preferences.edit().putString(KEY, version).apply()

    private companion object {
        const val KEY = "CALENDAR_DATA_VERSION"
    }
}

data class ReminderSettings(val reminderEnabled: Boolean)

/** The selected region's extra information, from the server. */
class RegionInfoSource(private val repository: CalendarRepository) {
    fun loadRegionAdditionalInfo(): RegionAdditionalInfo {
        val region = repository.selectedRegion()
        // The server call runs on the caller's thread, and its failure reaches the caller.
        return RegionAdditionalInfo(region, repository.server.regionInfo(region))
    }
}

/** The signed-in user: the session token and the user in the settings, checked with the server. */
class SessionManager(private val preferences: SharedPreferences, private val server: YunoCalendarServer) {
    /**
     * Seeded from the stored user, so a session saved earlier shows before any server check.
     */
    private val _state = MutableStateFlow(storedUser())
    val state: StateFlow<YunoUser?> = _state.asStateFlow()

    val token: String? get() = preferences.getString(TOKEN, null)

    private fun storedUser(): YunoUser? {
        // Without a stored id there is no user, whatever else is stored; a missing name or email
        // reads as an empty string.
        val id = preferences.getString(USER_ID, null) ?: return null
        return YunoUser(id, preferences.getString(USER_NAME, "")!!, preferences.getString(USER_EMAIL, "")!!)
    }

    fun signIn(email: String, password: String): YunoUser {
        // A failure in any server call here propagates before anything is stored, so a failed
        // sign-in leaves the earlier state untouched.
        val token = server.signIn(email, password)
        val user = server.user(token)
        // One edit holds all the fields, so they are applied together.
        preferences.edit().putString(TOKEN, token).putString(USER_ID, user.id).putString(USER_NAME, user.name)
            .putString(USER_EMAIL, user.email).putString(app.calendar.prefs.PrefUtils.BIRTHDAY_KEY, server.birthday(token)).apply()
        _state.value = user
        return user
    }

    /** Asks the server whether the session still stands; a refused one is ended here. */
    fun refresh() {
        // Without a token there is nothing to check, and the state stays as it is.
        val token = token ?: return
        try {
            _state.value = server.user(token)
        } catch (e: AuthenticationThrowable) {
            clear()
        }
    }

    fun clear() {
        // Removes the same keys that signIn writes, the birthday included.
        preferences.edit().remove(TOKEN).remove(USER_ID).remove(USER_NAME).remove(USER_EMAIL)
            .remove(app.calendar.prefs.PrefUtils.BIRTHDAY_KEY).apply()
        _state.value = null
    }

    private companion object {
        const val TOKEN = "SESSION_TOKEN"
        const val USER_ID = "USER_ID"
        const val USER_NAME = "USER_NAME"
        const val USER_EMAIL = "USER_EMAIL"
    }
}
