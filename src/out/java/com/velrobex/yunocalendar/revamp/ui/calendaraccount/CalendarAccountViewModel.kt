/*
 * Sets up a scheduler-based view model for the account screen with loading off and refresh
 * enabled, exposing a SingleLiveEvent for account events and a g0_2 instance.
 */
package com.velrobex.yunocalendar.revamp.ui.calendaraccount

import androidx.lifecycle.g0_2

import data.DataManager

import livedata.SingleLiveEvent

import scheduler.SchedulerProvider

import viewmodel.SchedulerBaseViewModel

class CalendarAccountViewModel(
    appDataManager: DataManager,
    schedulerProvider: SchedulerProvider,
) : SchedulerBaseViewModel(appDataManager, schedulerProvider) {

    val accountEvents: SingleLiveEvent<Any> = SingleLiveEvent()

    val accountLiveData: g0_2 = g0_2()

    init {
        setIsLoading(false)
        setIsRefreshEnabled(true)
    }
}
