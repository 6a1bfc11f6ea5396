/*
 * On construction, hands j0_2.w0 a block that runs checkSplashStatus with the data manager, and
 * keeps two text values that both start as empty strings.
 */
package com.velrobex.yunocalendar.revamp.ui.splash

import data.DataManager
import j6.j0_2
import jv.d0_2
import k4.n_2
import scheduler.SchedulerProvider
import viewmodel.BaseViewModel

class SplashViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    init {
        j0_2.w0(d0_2.e0(this), null, 0, {
            checkSplashStatus(dataManager)
        }, 3)
    }

    val statusText = n_2("")
    private val statusStringHistory =
        n_2("")
}
