/*
 * Holds the text fields and two toggles a notification dialog binds to; both toggles start off.
 */
package com.velrobex.yunocalendar.revamp.ui.notificationdialog

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import appdata.DataManager
import base.BaseViewModel
import scheduler.SchedulerProvider

class NotificationViewModel(
    appDataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(
    appDataManager,
    schedulerProvider
) {
    val notificationTitle = ObservableField<String>()
    val notificationMessage = ObservableField<String>()
    val notificationTime = ObservableField<String>()
    val notificationAction = ObservableField<String>()

    val isNotificationEnabled = ObservableBoolean(false)
    val isSoundEnabled = ObservableBoolean(false)

    /**
     * Runs on construction, so the view model reports itself initialized and not loading before
     * any view binds to it.
     */
    init {
        setLoading(false)
        setInitialized(true)
    }
}
