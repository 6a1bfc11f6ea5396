/*
 * Adds to BaseViewModel only an observable loading flag, which starts false and is set by nothing
 * here.
 */
package com.velrobex.yunocalendar.revamp.ui.photoviewpager

import androidx.databinding.ObservableBoolean
import base.BaseViewModel
import data.DataManager
import scheduler.SchedulerProvider

class PhotoViewPagerViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    val isLoading = ObservableBoolean(false)
}
