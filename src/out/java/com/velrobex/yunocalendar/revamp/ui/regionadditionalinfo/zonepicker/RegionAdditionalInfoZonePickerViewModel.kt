/*
 * Keeps an untyped observable list for binding; construction clears the base error state and sets
 * the base loading flag, and does nothing more.
 */
package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.zonepicker

import androidx.databinding.ObservableArrayList
import base.BaseViewModel
import data.DataManager
import scheduler.SchedulerProvider

class RegionAdditionalInfoZonePickerViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    val items: ObservableArrayList<Any> = ObservableArrayList()

    init {
        setIsError(false)

        setIsLoading(true)
    }
}
