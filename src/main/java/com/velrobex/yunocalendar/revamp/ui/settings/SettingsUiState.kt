/*
 * Defines the settings snapshot and the screen state around it. storedSettings builds the snapshot
 * with a single read of shared preferences, the session state and the repository's flags. Every
 * value is taken at call time, so a later change shows only after storedSettings runs again.
 * Several fields are derived from other values rather than stored.
 */
package com.velrobex.yunocalendar.revamp.ui.settings

import account.LoginType
import app.calendar.prefs.PrefUtils
import app.calendar.text.UiText
import data.AppDataManager

/** The stored preferences and states the settings screen shows. */
data class ComposeSettings(
    val email: String?,
    val isSignedIn: Boolean,
    val birthday: String?,
    val notesSyncEnabled: Boolean,
    val reminderEnabled: Boolean,
    val notificationPermissionGranted: Boolean,
    val exactAlarmRequired: Boolean,
    val loginType: LoginType,
    val exactAlarmPermissionGranted: Boolean,
    val firstDayOfWeek: Int?,
    val exemptFromUnusedAppRestrictions: Boolean,
    val latestDataVersion: String?,
    val unusedAppRestrictionDismissed: Boolean,
    val language: String,
    val isFirstTimeRunning: Boolean,
    val countryCode: String,
    val dataVersion: String?,
    val selectedRegion: String,
    val calendarDataUpdateAvailable: Boolean,
    val hasAccountSettings: Boolean,
    val hasBirthday: Boolean,
)

/** Reads [ComposeSettings] from the data layer. */
internal fun storedSettings(repository: AppDataManager): ComposeSettings {
    val preferences = PrefUtils.prefs(repository.context)
    val user = repository.sessionManager.state.value
    val birthday = preferences.getString(PrefUtils.BIRTHDAY_KEY, null)
    /**
     * The value is null when the key is absent, which keeps "unset" apart from a stored 0.
     */
    val firstDayOfWeek = if (preferences.contains("FIRST_DAY_OF_WEEK")) preferences.getInt("FIRST_DAY_OF_WEEK", 0) else null
    val latestDataVersion = preferences.getString("LATEST_DATA_VERSION", null)
    val dataVersion = repository.dataVersionStore.get()
    /**
     * Arguments are positional and must follow the order of the ComposeSettings parameters.
     * Several neighbouring parameters share a type, so a swap still compiles.
     */
    return ComposeSettings(
        user?.email, user != null, birthday, repository.syncSetting.state.value != false,
        repository.getReminderSettings().reminderEnabled, repository.isNotificationPermissionGranted.value == true,
        repository.exactAlarmRequired.state.value == true, if (user != null) LoginType.EMAIL else LoginType.UNKNOWN,
        repository.exactAlarmPermissionGranted.state.value == true, firstDayOfWeek,
        repository.isExemptFromUnusedAppRestrictions(), latestDataVersion,
        repository.unusedAppRestrictionDismissed.state.value == true, repository.getLocale().toLanguageTag(),
        preferences.getBoolean("IS_FIRST_TIME_RUNNING_KEY", true), repository.getCountryCode(), dataVersion,
        repository.selectedRegion(), !latestDataVersion.isNullOrEmpty() && latestDataVersion != dataVersion,
        firstDayOfWeek != null, birthday != null,
    )
}

sealed interface SettingsUiState {
    object Loading : SettingsUiState

    /**
     * isLoading lets a Success state still show as waiting while it keeps its settings.
     */
    data class Success(
        val baseState: UiText?,
        val fullName: String?,
        val isLoading: Boolean,
        val message: String?,
        val settings: ComposeSettings,
    ) : SettingsUiState
}
