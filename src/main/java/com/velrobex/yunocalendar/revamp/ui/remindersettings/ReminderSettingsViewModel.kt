/*
 * Publishes reminder settings as one StateFlow that pairs the user's full name with the stored
 * reminder time.
 */
package com.velrobex.yunocalendar.revamp.ui.remindersettings

import androidx.lifecycle.viewModelScope
import base.BaseSimpleViewModel
import data.AppDataManager
import data.DataManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import sharing.SharingDefaults

class ReminderSettingsViewModel(
    dataManager: DataManager,
) : BaseSimpleViewModel(dataManager) {

    /**
     * Stays Loading until both flows have emitted, since combine waits for one value from each;
     * after that, every change to either yields a new Success.
     */
    val state: StateFlow<ReminderSettingsUiState> = combine(
        (dataManager as AppDataManager).fullNameFlow,
        dataManager.getReminderTimeFlow()
    ) { fullName, reminderTime ->
        ReminderSettingsUiState.Success(
            fullName = fullName,
            reminderTime = reminderTime,
        )
    }.stateIn(viewModelScope, SharingDefaults.started, ReminderSettingsUiState.Loading)
}
